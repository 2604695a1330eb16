package com.fendelix.login.agent

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import org.robolectric.Shadows.shadowOf
import stub.host.HostApp

/**
 * The agent build on this machine: the same app under the package com.talvotec.agent, which is
 * what isAgentApp() reads. The package is installed beside the user one (same version), so
 * ARouter's route cache and the app's package look-ups find it.
 */
class AgentHostApp : HostApp() {

    override fun getPackageName(): String = AGENT

    override fun onCreate() {
        val user = packageManager.getPackageInfo(super.getPackageName(), 0)
        shadowOf(packageManager).installPackage(PackageInfo().apply {
            packageName = AGENT
            versionName = user.versionName
            longVersionCode = user.longVersionCode
            applicationInfo = ApplicationInfo(user.applicationInfo).apply { packageName = AGENT }
        })
        super.onCreate()
    }

    companion object {
        const val AGENT = "com.talvotec.agent"
    }
}
