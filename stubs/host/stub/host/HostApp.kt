// Start and test harness: the application Robolectric creates (src/test/resources/
// robolectric.properties). It is the app's own App, with the device's part done first: ARouter's
// route cache is written before App starts ARouter. Robolectric keeps one JVM (and ARouter's
// static state) for many tests, so the previous test's ARouter is released first; App then
// initialises it again on this test's application. The server stand-in is started first (once per
// JVM), and the app's setting points at it.
package stub.host

import com.alibaba.android.arouter.exception.InitException
import com.alibaba.android.arouter.launcher.ARouter
import com.talvotec.user.App
import stub.server.Server

open class HostApp : App() {

    override fun onCreate() {
        Server.start()
        RouteCache.write(this)
        try {
            ARouter.getInstance().destroy()
        } catch (e: InitException) {
            // first start in this JVM: nothing to release
        }
        super.onCreate()
    }
}
