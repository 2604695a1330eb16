// Start and test harness: the agent build on this machine, the same app under the package
// com.talvotec.agent, which is what isAgentApp() reads (StartAgentApp starts it). The package is
// installed beside the user one (same version, the manifest's launcher activity), so ARouter's
// route cache, the app's package look-ups and the launcher intent find it. A test class that runs
// it takes @Config(application = AgentHostApp::class, instrumentedPackages = [AgentHostApp.AGENT]):
// its own Robolectric sandbox, as the app builds its Retrofit once per class loader.
package stub.host

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import org.robolectric.Shadows.shadowOf

class AgentHostApp : HostApp() {

    override fun getPackageName(): String = AGENT

    override fun onCreate() {
        val user = packageManager.getPackageInfo(super.getPackageName(), 0)
        val launcher = ComponentName(AGENT, packageManager.getLaunchIntentForPackage(user.packageName)!!.component!!.className)
        shadowOf(packageManager).apply {
            installPackage(PackageInfo().apply {
                packageName = AGENT
                versionName = user.versionName
                longVersionCode = user.longVersionCode
                applicationInfo = ApplicationInfo(user.applicationInfo).apply { packageName = AGENT }
            })
            addActivityIfNotPresent(launcher)
            addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        super.onCreate()
    }

    companion object {
        const val AGENT = "com.talvotec.agent"
    }
}
