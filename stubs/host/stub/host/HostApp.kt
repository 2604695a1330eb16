// Start and test harness: the application Robolectric creates (src/test/resources/
// robolectric.properties). It is the app's own App, with the device's part done first: ARouter's
// route cache is written before App starts ARouter. Robolectric keeps one JVM (and ARouter's
// static state) for many tests, so the previous test's ARouter is released first; App then
// initialises it again on this test's application. The server stand-in is started first (once per
// JVM), and the app's setting points at it. After each test it waits for the app's requests to end:
// one still running would reach the next test's torn-down application (the interceptors ask its
// package manager), and the crash reporter's handler would then end the test JVM.
package stub.host

import com.alibaba.android.arouter.exception.InitException
import com.alibaba.android.arouter.launcher.ARouter
import app.network.RetrofitHolder
import com.talvotec.user.App
import okhttp3.OkHttpClient
import org.robolectric.TestLifecycleApplication
import java.lang.reflect.Method
import stub.server.Server

open class HostApp : App(), TestLifecycleApplication {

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

    override fun beforeTest(method: Method) {}

    override fun prepareTest(test: Any) {}

    override fun afterTest(method: Method) {
        val calls = (RetrofitHolder.retrofit.callFactory() as OkHttpClient).dispatcher
        val deadline = System.currentTimeMillis() + 30_000
        // Quiet for a while: a request on its way to the IO threads may not be running yet.
        var quiet = 0
        while (quiet < 10 && System.currentTimeMillis() < deadline) {
            quiet = if (calls.runningCallsCount() + calls.queuedCallsCount() == 0) quiet + 1 else 0
            Thread.sleep(20)
        }
    }
}
