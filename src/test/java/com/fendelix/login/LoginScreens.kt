package com.fendelix.login

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.dialog.TipDialog
import com.alibaba.android.arouter.launcher.ARouter
import app.config.versionCode
import app.util.YSPUtil
import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.SupportActivity
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stub.host.Launcher

/**
 * Holds one screen of the login area as MainUIA holds its root: the route in the "path" extra (for
 * the rules of one screen), or the agent build's login screen (LoginUIF, which no route names).
 */
class LoginHostActivity : SupportActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(com.talvotec.user.R.style.AppTheme)
        super.onCreate(savedInstanceState)
        setContentView(com.talvotec.user.R.layout.base_uif)
        if (savedInstanceState != null) return
        val path = intent.getStringExtra("path")
        val root = if (path == null) LoginUIF() else ARouter.getInstance().build(path).with(intent.extras).navigation() as ISupportFragment
        loadRootFragment(com.talvotec.user.R.id.frame_layout, root)
    }
}

/** Drives the screens as a user does: types, taps, and waits for the app (and the server stand-in) to answer. */
object LoginScreens {

    /** The app from its launcher, for a user who has seen the intro pages: the login screen. */
    fun start(): FragmentActivity {
        YSPUtil.getInstance().putInt("config", "version_code", versionCode)
        return (Launcher.launch() as FragmentActivity).also { idle() }
    }

    /** The screen of [path] with [extras] ([path] null: the agent build's LoginUIF). */
    fun open(path: String?, vararg extras: Pair<String, String>): FragmentActivity {
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), LoginHostActivity::class.java)
        path?.let { intent.putExtra("path", it) }
        extras.forEach { intent.putExtra(it.first, it.second) }
        return Robolectric.buildActivity(LoginHostActivity::class.java, intent).setup().get().also { idle() }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun text(id: Int): String = RuntimeEnvironment.getApplication().getString(id)

    /** The screen on top (dialogs aside). */
    fun top(activity: FragmentActivity): Fragment = topScreen(activity.supportFragmentManager.fragments)!!

    private fun topScreen(fragments: List<Fragment>): Fragment? = topScreens(fragments).lastOrNull()

    /** The screen on top and the screens inside it (a pager's pages), outermost first. */
    private fun topScreens(fragments: List<Fragment>): List<Fragment> {
        val top = fragments.lastOrNull { it.isVisible && it !is DialogFragment } ?: return emptyList()
        return listOf(top) + topScreens(top.childFragmentManager.fragments)
    }

    fun <T : View> view(activity: FragmentActivity, id: Int): T = top(activity).requireView().findViewById(id)

    fun type(activity: FragmentActivity, id: Int, text: String) = view<TextView>(activity, id).setText(text)

    fun tap(activity: FragmentActivity, id: Int) {
        view<View>(activity, id).performClick()
        idle()
    }

    /** The tip dialog the top screen shows. */
    fun tipDialog(activity: FragmentActivity): TipDialog? =
        top(activity).childFragmentManager.findFragmentByTag("tip") as TipDialog?

    fun answerTip(activity: FragmentActivity, confirm: Boolean) {
        tipDialog(activity)!!.requireView().findViewById<View>(if (confirm) R.id.dialog_ok else R.id.dialog_cancel).performClick()
        idle()
    }

    /** Waits (up to 20 s) until [done] holds, letting the main looper and the network run. */
    fun waitUntil(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            if (System.currentTimeMillis() > deadline) fail("timed out waiting for $what (last toast: ${ShadowToast.getTextOfLatestToast()})")
            idle()
            Thread.sleep(10)
        }
    }

    /** Waits until the toast [message] is shown. */
    fun waitForToast(message: String) = waitUntil("toast '$message'") { ShadowToast.getTextOfLatestToast() == message }

    /** Waits until a screen of [type] is on top. */
    fun <T : Fragment> waitForScreen(activity: FragmentActivity, type: Class<T>): T {
        waitUntil("screen ${type.simpleName}") { topScreens(activity.supportFragmentManager.fragments).any { type.isInstance(it) } }
        return type.cast(topScreens(activity.supportFragmentManager.fragments).first { type.isInstance(it) })!!
    }
}
