package com.fendelix.common

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.dialog2.JsonCrypto
import app.util.YSPUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.fenmerix.ui.base.BaseUIA
import kotlinx.coroutines.job
import me.yokeyword.fragmentation.SupportFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stub.host.Launcher
import stub.server.Account
import stub.server.Store

/** The app's base activity holding one screen reached by its route, as the screens' callers do. */
class HostUIA : BaseUIA() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initContentView()
    }
}

/** Drives the common screens (started by route) against the server stand-in. */
object Screens {

    fun open(path: String, args: Bundle? = null): HostUIA {
        val activity = Robolectric.buildActivity(HostUIA::class.java).setup().get()
        activity.loadFragment(ARouter.getInstance().build(path).with(args).navigation() as SupportFragment)
        idle()
        return activity
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds (network answers arrive on other threads). */
    fun waitFor(what: String, timeoutMs: Long = 15_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (done()) return
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            Thread.sleep(10)
        }
    }

    /** Whether [owner] (a page or an activity) still waits for a request it started in its lifecycleScope (answer not yet handled). */
    fun waiting(owner: LifecycleOwner): Boolean = owner.lifecycleScope.coroutineContext.job.children.any { it.isActive }

    fun top(activity: HostUIA): Fragment? = Launcher.topFragment(activity.supportFragmentManager.fragments)

    /** This device logged in as [phone], a user or an [agent] (server session and the prefs the login screen writes). */
    fun loggedIn(phone: String, agent: Boolean = false) {
        val sim = "sim-$phone"
        YSPUtil.getPrefs(YSPUtil.CONFIG).edit().putString("imei", sim).commit()
        Store.addAccount(Account(phone, "135790", agent))
        Store.sessions[Store.sessionKey(agent, sim)] = phone
        YSPUtil.saveLoginPhone(JsonCrypto.encrypt(phone))
        YSPUtil.getInstance().setLoggedIn(true)
    }
}
