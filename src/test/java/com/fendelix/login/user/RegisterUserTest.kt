/*
 * Tests user-build registration, either from the launcher or by opening a route straight into
 * LoginHostActivity with string extras. The full path runs from the agreement page through phone,
 * SMS code and password back to login, and Store is checked for the new password. The other tests
 * cover the phone and agreement checks, the 60-second resend countdown with its exit prompt, and
 * the password and invitation-code rules. None of those tests creates an account in Store.
 */
package com.fendelix.login.user

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.fendelix.lib.web.BaseWebUIF
import com.fendelix.login.LoginScreens.answerTip
import com.fendelix.login.LoginScreens.idle
import com.fendelix.login.LoginScreens.open
import com.fendelix.login.LoginScreens.start
import com.fendelix.login.LoginScreens.tap
import com.fendelix.login.LoginScreens.text
import com.fendelix.login.LoginScreens.tipDialog
import com.fendelix.login.LoginScreens.top
import com.fendelix.login.LoginScreens.type
import com.fendelix.login.LoginScreens.view
import com.fendelix.login.LoginScreens.waitForScreen
import com.fendelix.login.LoginScreens.waitForToast
import com.fendelix.login.LoginScreens.waitUntil
import com.fendelix.login.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.server.Store

@RunWith(RobolectricTestRunner::class)
class RegisterUserTest {

    @Test
    fun registersAndReturnsToLogin() {
        val activity = start()
        tap(activity, R.id.login_register)
        waitForScreen(activity, RegisterPhoneUserUiF::class.java)
        // A tap before the link has a listener would do nothing, so the test waits until one is
        // set.
        waitUntil("agreement link") { view<View>(activity, R.id.register_contract).hasOnClickListeners() }
        tap(activity, R.id.register_contract)
        val agreement = waitForScreen(activity, BaseWebUIF::class.java)
        // The agreement opens as a BaseWebUIF whose url argument lies under /android/agreement/.
        assertTrue(agreement.requireArguments().getString("url")!!.contains("/android/agreement/"))
        // Back from the agreement returns to the phone screen.
        activity.onBackPressed()
        waitForScreen(activity, RegisterPhoneUserUiF::class.java)

        type(activity, R.id.register_phone, "3332100001")
        view<CheckBox>(activity, R.id.register_checkbox).isChecked = true
        tap(activity, R.id.register_next)
        waitForScreen(activity, RegisterCodeUserUiF::class.java)
        waitForToast(text(R.string.code_send_success))
        // The code is taken from Store, keyed by phone and "codeRegister".
        type(activity, R.id.register_code, Store.lastCode("3332100001", "codeRegister")!!)
        tap(activity, R.id.register_next)

        waitForScreen(activity, RegisterPWDUserUiF::class.java)
        type(activity, R.id.register_pwd0, "secret123")
        type(activity, R.id.register_pwd1, "secret123")
        tap(activity, R.id.register_next)
        waitForToast(text(R.string.pwd_register_success))
        waitForScreen(activity, LoginUserUiF::class.java)
        // Reads the password from Store to prove the registration reached the server.
        assertEquals("secret123", Store.account(false, "3332100001")!!.password)
    }

    /** Next needs a 10-digit phone, then the accepted agreement. */
    @Test
    fun phoneAndAgreementChecks() {
        // Opens the phone screen by its route, skipping the launcher.
        val activity = open("/register/uif/user")
        // Nine digits with the agreement accepted: Next must leave the phone screen on top.
        type(activity, R.id.register_phone, "333210000")
        view<CheckBox>(activity, R.id.register_checkbox).isChecked = true
        tap(activity, R.id.register_next)
        assertTrue(top(activity) is RegisterPhoneUserUiF)

        type(activity, R.id.register_phone, "3332100002")
        // Ten digits with the box cleared: Next is expected to show register_protocol and stay
        // put.
        view<CheckBox>(activity, R.id.register_checkbox).isChecked = false
        tap(activity, R.id.register_next)
        assertEquals(text(R.string.register_protocol), ShadowToast.getTextOfLatestToast())
        assertTrue(top(activity) is RegisterPhoneUserUiF)
    }

    /** Once a code is sent: a 60 s countdown before another, and leaving asks first. */
    @Test
    fun codeCountdownAndExitPrompt() {
        val activity = open("/register/uif/user")
        type(activity, R.id.register_phone, "3332100003")
        view<CheckBox>(activity, R.id.register_checkbox).isChecked = true
        tap(activity, R.id.register_next)
        waitForScreen(activity, RegisterCodeUserUiF::class.java)
        waitForToast(text(R.string.code_send_success))

        val getCode = view<TextView>(activity, R.id.register_get_code)
        // The countdown starts at 60 s once the code is sent, with the button disabled.
        assertEquals("60 s", getCode.text.toString())
        assertFalse(getCode.isEnabled)
        // Advances the paused main looper's clock by 61 seconds, running every countdown tick
        // without real waiting; afterwards the button reads code_again and is enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals(text(R.string.code_again), getCode.text.toString())
        assertTrue(getCode.isEnabled)

        // Back after a code was sent shows the exit tip; cancel keeps the code screen, and confirm
        // returns to the phone screen.
        activity.onBackPressed()
        idle()
        assertEquals(text(R.string.code_exit_tip), tipDialog(activity)!!.content)
        answerTip(activity, confirm = false)
        assertTrue(top(activity) is RegisterCodeUserUiF)
        activity.onBackPressed()
        idle()
        answerTip(activity, confirm = true)
        waitForScreen(activity, RegisterPhoneUserUiF::class.java)
    }

    /** Both passwords: at least 6 characters, not 6 to 9 digits, equal; an invitation code is confirmed and checked by the server. */
    @Test
    fun passwordRulesAndInvitationCode() {
        // The phone and code arrive as route extras.
        val activity = open("/register/inputpwd/user", "phone" to "3332100004", "code" to "000000")
        // Resets the toast before each submission, so each check reads only that submission's
        // message.
        fun submit(pwd0: String, pwd1: String) {
            ShadowToast.reset()
            type(activity, R.id.register_pwd0, pwd0)
            type(activity, R.id.register_pwd1, pwd1)
            tap(activity, R.id.register_next)
        }
        // secret1 has seven characters but 12345 has five, so pwd_len6 comes from the second
        // field.
        submit("secret1", "12345")
        assertEquals(text(R.string.pwd_len6), ShadowToast.getTextOfLatestToast())
        // Nine digits only: pwd_len9.
        submit("123456789", "123456789")
        assertEquals(text(R.string.pwd_len9), ShadowToast.getTextOfLatestToast())
        // The two differ in the last character: pwd_again_error.
        submit("secret123", "secret124")
        assertEquals(text(R.string.pwd_again_error), ShadowToast.getTextOfLatestToast())

        // The code is padded with spaces; the dialog below shows ZZ999, so the spaces are expected
        // to be trimmed.
        type(activity, R.id.invitation_code, " ZZ999 ")
        submit("secret123", "secret123")
        // With an invitation code, submitting first asks for confirmation in an AlertDialog, found
        // through ShadowDialog.
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(String.format(text(R.string.share_code_tip), "ZZ999"), confirm.findViewById<TextView>(android.R.id.message)!!.text.toString())
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Store refuses the unknown code with this message, and no account is created for the
        // phone.
        waitForToast("Invitation code not found")
        assertNull(Store.account(false, "3332100004"))
    }
}
