package com.fendelix.open.card

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.api2.AppApi
import app.dialog.TipDialog
import app.network.RetrofitHolder
import app.upgrade.FunctionStatusResponseBlock
import com.fenmerix.ui.base.BaseHeadBarUIF
import com.fendelix.login.LoginScreens
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowToast

/** Drives the open-card screens as a user does, from the login screen's open-card entry. */
object OpenCardScreens {

    /** The login screen with the function switches loaded, then its open-card entry tapped. */
    fun home(): FragmentActivity {
        val activity = LoginScreens.start()
        runBlocking { FunctionStatusResponseBlock()(RetrofitHolder.retrofit.create(AppApi::class.java).postOperate("getBusinessStatus")) }
        LoginScreens.tap(activity, com.fendelix.login.R.id.open_card)
        LoginScreens.waitForScreen(activity, OpenCardMainUIF::class.java)
        return activity
    }

    fun top(activity: FragmentActivity): Fragment = LoginScreens.top(activity)

    fun <T : Fragment> waitFor(activity: FragmentActivity, type: Class<T>): T = LoginScreens.waitForScreen(activity, type)

    fun waitUntil(what: String, done: () -> Boolean) = LoginScreens.waitUntil(what, done)

    fun idle() = LoginScreens.idle()

    fun <V : View> view(page: Fragment, id: Int): V = page.requireView().findViewById(id)

    fun type(page: Fragment, id: Int, text: String) = view<TextView>(page, id).setText(text)

    fun tap(page: Fragment, id: Int) {
        view<View>(page, id).performClick()
        idle()
    }

    /** Taps the head bar's right-hand button of [page]. */
    fun tapMenu(page: BaseHeadBarUIF) {
        page.mHeadBar.mRightParentLayout.getChildAt(0).performClick()
        idle()
    }

    /** The dialog of [type] that [page] shows, once it is shown. */
    fun <T : DialogFragment> dialog(page: Fragment, type: Class<T>): T {
        waitUntil("dialog ${type.simpleName}") { page.childFragmentManager.fragments.any { type.isInstance(it) && it.isAdded && it.view != null } }
        return type.cast(page.childFragmentManager.fragments.last { type.isInstance(it) })!!
    }

    /** Answers the tip dialog of [page]. */
    fun answerTip(page: Fragment, confirm: Boolean) {
        val tip = dialog(page, TipDialog::class.java)
        tip.requireView().findViewById<View>(if (confirm) R.id.dialog_ok else R.id.dialog_cancel).performClick()
        idle()
    }

    fun waitForToast(message: String) = LoginScreens.waitForToast(message)

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

    fun assertShown(activity: FragmentActivity, vararg texts: String) {
        val shown = ArrayList<String>()
        stub.host.Launcher.collectTexts(top(activity).requireView(), shown)
        texts.forEach { assertTrue("'$it' not in $shown", shown.contains(it)) }
    }
}
