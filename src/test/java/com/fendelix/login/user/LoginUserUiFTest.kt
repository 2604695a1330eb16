/*
 * Tests the user build's login screen against the stub Store, with each test starting the app from
 * the launcher. It covers password and SMS-code log-in and what each leaves in the encrypted user
 * preferences, the local password rules, and a server message. It also covers filling the phone
 * from the SIM, the language switch that brings up a new MainUIA, and the open-card entry gated by
 * function switch 0. The switch test puts back whatever it changes in Store in a finally block, so
 * switch 0 is left as it found it.
 */
package com.fendelix.login.user

import android.Manifest
import android.telephony.TelephonyManager
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.config.getLanguageIndex
import app.dialog2.JsonCrypto
import app.util.YSPUtil
import com.fendelix.common.Screens
import com.fendelix.login.LoginScreens.answerTip
import com.fendelix.login.LoginScreens.start
import com.fendelix.login.LoginScreens.tap
import com.fendelix.login.LoginScreens.text
import com.fendelix.login.LoginScreens.tipDialog
import com.fendelix.login.LoginScreens.type
import com.fendelix.login.LoginScreens.view
import com.fendelix.login.LoginScreens.waitForScreen
import com.fendelix.login.LoginScreens.waitForToast
import com.fendelix.login.LoginScreens.waitUntil
import com.fendelix.login.R
import com.fendelix.mainuser.HomeUiF
import com.fendelix.open.card.OpenCardMainUIF
import com.talvotec.user.MainUIA
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stub.server.Account
import stub.server.Store

@RunWith(RobolectricTestRunner::class)
class LoginUserUiFTest {

    /**
     * A getter, so each use fetches the preferences again instead of keeping an instance from
     * before the log-in.
     */
    private val userPrefs get() = YSPUtil.getPrefs("user")

    @Test
    fun logsInWithPassword() {
        // The portrait URL is expected back, encrypted, in user_photo after log-in.
        Store.addAccount(Account("3332000001", "secret123", false)).portrait = "http://photos.example/3332000001.png"
        val activity = start()
        waitForScreen(activity, LoginUserUiF::class.java)
        type(activity, R.id.login_phone, "3332000001")
        type(activity, R.id.login_pwd, "secret123")
        // Save-password is on, so user_pwd is expected to hold the encrypted password.
        view<CheckBox>(activity, R.id.login_save_pwd).isChecked = true
        tap(activity, R.id.login_next)

        waitForScreen(activity, HomeUiF::class.java)
        assertTrue(YSPUtil.getInstance().isLoggedIn())
        assertEquals("3332000001", JsonCrypto.decrypt(YSPUtil.getPhone()))
        assertEquals("secret123", JsonCrypto.decrypt(userPrefs.getString("user_pwd", "")!!))
        assertEquals("http://photos.example/3332000001.png", JsonCrypto.decrypt(userPrefs.getString("user_photo", "")!!))
    }

    @Test
    fun logsInWithSmsCode() {
        Store.addAccount(Account("3332000002", "secret123", false))
        val activity = start()
        // Code mode is expected to hide save-password and the password field and to show the code
        // field.
        tap(activity, R.id.type_code_login)
        assertEquals(View.GONE, view<View>(activity, R.id.login_save_pwd).visibility)
        assertEquals(View.VISIBLE, view<View>(activity, R.id.forget_code).visibility)
        assertEquals(View.INVISIBLE, view<View>(activity, R.id.login_pwd).visibility)
        type(activity, R.id.login_phone, "3332000002")
        tap(activity, R.id.forget_get_code)

        waitForToast(text(R.string.code_send_success))
        val getCode = view<TextView>(activity, R.id.forget_get_code)
        // After sending, the button shows code_wait formatted with 60 and is disabled.
        assertEquals(text(R.string.code_wait).format(60), getCode.text.toString())
        assertFalse(getCode.isEnabled)
        type(activity, R.id.forget_code, Store.lastCode("3332000002", "codeLogin")!!)
        tap(activity, R.id.login_next)
        waitForScreen(activity, HomeUiF::class.java)
        assertTrue(YSPUtil.getInstance().isLoggedIn())
        assertEquals("3332000002", JsonCrypto.decrypt(YSPUtil.getPhone()))
    }

    /** Passwords under 6 characters or of 6 to 9 digits are refused before sending; the server's 101 reaches the user. */
    @Test
    fun passwordRulesAndServerMessage() {
        Store.addAccount(Account("3332000003", "secret123", false))
        val activity = start()
        type(activity, R.id.login_phone, "3332000003")
        // 12345 is under six characters and 123456789 is nine digits; each is expected to show
        // login_error_pwd and empty the field. The toast is reset each round, so every check sees
        // its own round's toast.
        for (refused in listOf("12345", "123456789")) {
            ShadowToast.reset()
            type(activity, R.id.login_pwd, refused)
            tap(activity, R.id.login_next)
            assertEquals(text(R.string.login_error_pwd), ShadowToast.getTextOfLatestToast())
            assertEquals("", view<EditText>(activity, R.id.login_pwd).text.toString())
        }
        // Ten digits pass the local rule, so the request reaches Store, which refuses it with the
        // message awaited below.
        type(activity, R.id.login_pwd, "1234567890")
        tap(activity, R.id.login_next)
        waitForToast("Wrong password")
        assertFalse(YSPUtil.getInstance().isLoggedIn())
    }

    /** With no stored phone the SIM's number fills the phone field, without the +39 prefix. */
    @Test
    fun phoneFromTheSim() {
        val app = RuntimeEnvironment.getApplication()
        // Reading the line number needs both permissions; the shadow TelephonyManager then returns
        // the number set here.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS)
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setLine1Number("+393332000005")
        val activity = start()
        // +393332000005 is expected with its +39 removed, as 3332000005.
        assertEquals("3332000005", view<EditText>(activity, R.id.login_phone).text.toString())
    }

    /** In code mode a code is asked for only for a 10-digit phone number. */
    @Test
    fun codeNeedsAValidPhone() {
        val activity = start()
        tap(activity, R.id.type_code_login)
        // Nine digits, one short of a valid phone.
        type(activity, R.id.login_phone, "333200000")
        tap(activity, R.id.forget_get_code)
        // Tapped twice, so a second tap cannot get a request through either.
        tap(activity, R.id.forget_get_code)
        // a code request, had one been sent, answered first
        val page = waitForScreen(activity, LoginUserUiF::class.java)
        // Waits until the page has no request in flight, so the null check below cannot pass just
        // because a reply has not arrived yet.
        waitUntil("the page's requests") { !Screens.waiting(page) }
        assertNull(Store.lastCode("333200000"))
        // The button keeps its code_get label, so no countdown started.
        assertEquals(text(R.string.code_get), view<TextView>(activity, R.id.forget_get_code).text.toString())
    }

    /** The language switch: cancel keeps the language; each confirmed choice shows the login screen again in its language. */
    @Test
    fun switchesLanguage() {
        var activity = start()
        // Reads the labels from whichever activity is current, since activity is reassigned after
        // each language change.
        fun texts() = listOf(R.id.login_next, R.id.type_pwd_login, R.id.login_register).map { view<TextView>(activity, it).text.toString() }
        // The default labels are the Chinese ones, matching language index 0.
        assertEquals(listOf("登录", "密码登录", "注册"), texts())
        tap(activity, R.id.language_it)
        assertEquals(text(R.string.language_it_tip), tipDialog(activity)!!.content)
        answerTip(activity, confirm = false)
        // Cancelling the tip leaves the language index at 0.
        assertEquals(0, YSPUtil.getInstance().getLanguageIndex())

        for ((button, shown) in listOf(
            R.id.language_en to listOf("Log in", "Password login", "Register"),
            R.id.language_zh to listOf("登录", "密码登录", "注册"),
            R.id.language_it to listOf("Accedi", "Accesso con password", "Registrati"),
        )) {
            tap(activity, button)
            answerTip(activity, confirm = true)
            // A confirmed language brings up a new MainUIA; it is found through the lifecycle
            // monitor, and single fails the test unless exactly one is resumed.
            activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<MainUIA>().single()
            waitForScreen(activity, LoginUserUiF::class.java)
            assertEquals(shown, texts())
        }
    }

    /** Function switch 0 (fetched as the app starts) gates the open-card entry: no such switch, or the switch closed with its tips. */
    @Test
    fun openCardEntryFollowsSwitchZero() {
        // Switch 0 is removed, so the app fetches no such switch; its status and tips are saved to
        // be restored.
        val switch = Store.switches.remove(0)!!
        val before = switch.status to switch.tips
        try {
            var activity = start()
            // The entry's behaviour depends on the fetched switches; the test waits for
            // function_status in the user preferences as the sign they were saved.
            waitUntil("switches fetched") { YSPUtil.getPrefs("user").contains("function_status") }
            tap(activity, R.id.open_card)
            // With no switch 0, please_wait_function is expected.
            assertEquals(text(R.string.please_wait_function), ShadowToast.getTextOfLatestToast())

            switch.status = 0
            switch.tips = "Opening cards is paused today"
            Store.switches[0] = switch
            // Clearing the preferences makes the next start fetch again, and keeps an old
            // function_status from satisfying the wait below.
            YSPUtil.getPrefs("user").edit().clear().commit()
            activity = start()
            waitUntil("switches fetched") { YSPUtil.getPrefs("user").contains("function_status") }
            tap(activity, R.id.open_card)
            // With status 0, the switch's own tips are shown.
            assertEquals("Opening cards is paused today", ShadowToast.getTextOfLatestToast())

            switch.status = 1
            YSPUtil.getPrefs("user").edit().clear().commit()
            activity = start()
            waitUntil("switches fetched") { YSPUtil.getPrefs("user").contains("function_status") }
            tap(activity, R.id.open_card)
            // With status 1, the tap opens the open-card screen.
            waitForScreen(activity, OpenCardMainUIF::class.java)
        } finally {
            // Restores switch 0 even if an assertion failed.
            switch.status = before.first
            switch.tips = before.second
            Store.switches[0] = switch
        }
    }
}
