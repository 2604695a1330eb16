package com.fendelix.mainuser

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.dialog.TipDialog
import app.util.YSPUtil
import com.fendelix.common.Screens
import com.fendelix.login.LoginScreens
import com.talvotec.user.BuildConfig
import com.talvotec.user.MainUIA
import org.robolectric.Shadows.shadowOf
import stub.host.Launcher
import stub.server.Account
import stub.server.Store

/** Starts the app as a user does and logs in, to reach the home screen. */
object HomeScreens {

    /** The app from its launcher, past the intro, logged in as a new account [phone]. */
    fun loggedIn(phone: String): MainUIA {
        Store.addAccount(Account(phone, "secret123", false))
        YSPUtil.getInstance().put("config", "version_code", BuildConfig.VERSION_CODE)
        val activity = Launcher.launch() as MainUIA
        LoginScreens.type(activity, com.fendelix.login.R.id.login_phone, phone)
        LoginScreens.type(activity, com.fendelix.login.R.id.login_pwd, "secret123")
        LoginScreens.tap(activity, com.fendelix.login.R.id.login_next)
        LoginScreens.waitUntil("the home screen") { screen(activity) is HomeUiF }
        // its page's start requests answered (banners with the activity pop-up, notices, services),
        // so a late pop-up does not come over what the test opens next
        LoginScreens.waitUntil("the home page's answers") {
            home(activity).findChildFragment(HomeChildUiF::class.java)?.let { !Screens.waiting(it) } == true
        }
        return activity
    }

    /** The screen on the activity's own stack. */
    fun screen(activity: MainUIA): Fragment = activity.supportFragmentManager.fragments.last { it.isVisible }

    fun home(activity: MainUIA) = screen(activity) as HomeUiF

    fun index(activity: MainUIA) = home(activity).findChildFragment(HomeChildUiF::class.java)!!

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Waits for the tip dialog in [fm] and taps its OK button. */
    fun confirmTip(fm: FragmentManager) {
        LoginScreens.waitUntil("a tip dialog") { fm.fragments.any { it is TipDialog && it.view != null } }
        fm.fragments.first { it is TipDialog }.requireView().findViewById<View>(R.id.dialog_ok).performClick()
        idle()
    }
}
