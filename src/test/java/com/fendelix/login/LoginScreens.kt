package com.fendelix.login

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.SupportActivity
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stub.host.Launcher

/** Holds a screen of the login area the way MainUIA holds its root (MainUIA is not in the build yet). */
class LoginHostActivity : SupportActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(com.talvotec.user.R.style.AppTheme)
        super.onCreate(savedInstanceState)
        setContentView(com.talvotec.user.R.layout.base_uif)
        val path = intent.getStringExtra("path") ?: "/login/user"
        loadRootFragment(com.talvotec.user.R.id.frame_layout, ARouter.getInstance().build(path).navigation() as ISupportFragment)
    }
}

/** Drives the screens as a user does: types, taps, and waits for the app (and the server stand-in) to answer. */
object LoginScreens {

    /** The app from its start, on the login screen. */
    fun start(path: String = "/login/user"): FragmentActivity {
        val intent = android.content.Intent().putExtra("path", path)
        return Robolectric.buildActivity(LoginHostActivity::class.java, intent).setup().get()
            .also { idle() }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The screen on top. */
    fun top(activity: FragmentActivity): Fragment = Launcher.topFragment(activity.supportFragmentManager.fragments)!!

    fun <T : View> view(activity: FragmentActivity, id: Int): T = top(activity).requireView().findViewById(id)

    fun type(activity: FragmentActivity, id: Int, text: String) = view<TextView>(activity, id).setText(text)

    fun tap(activity: FragmentActivity, id: Int) {
        view<View>(activity, id).performClick()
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

    /** Waits until a toast with [text] is shown. */
    fun waitForToast(text: String) = waitUntil("toast '$text'") { ShadowToast.getTextOfLatestToast() == text }
}
