/*
 * Walks the user build's password recovery from the login screen against the stub Store. A saved
 * encrypted phone is expected to fill the phone field. A password of six to nine digits is refused
 * before any code is requested. A valid password leads to a codeUpdate code, a password change in
 * Store and a return to the login screen.
 */
package com.fendelix.login.user

import android.widget.EditText
import app.dialog2.JsonCrypto
import app.util.YSPUtil
import com.fendelix.login.LoginScreens.start
import com.fendelix.login.LoginScreens.tap
import com.fendelix.login.LoginScreens.text
import com.fendelix.login.LoginScreens.type
import com.fendelix.login.LoginScreens.view
import com.fendelix.login.LoginScreens.waitForScreen
import com.fendelix.login.LoginScreens.waitForToast
import com.fendelix.login.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stub.server.Account
import stub.server.Store

@RunWith(RobolectricTestRunner::class)
class ForgetPWDUserUiFTest {

    /** From the login screen: the stored phone prefilled, the 6-9 digit rule, a codeUpdate code, phoneEditPass. */
    @Test
    fun recoversPassword() {
        Store.addAccount(Account("3332200001", "secret123", false))
        // Saved encrypted, the form the login screen reads, so the forget screen's prefill can be
        // checked.
        YSPUtil.saveLoginPhone(JsonCrypto.encrypt("3332200001"))
        val activity = start()
        tap(activity, R.id.login_forget)
        waitForScreen(activity, ForgetPWDUserUiF::class.java)
        assertEquals("3332200001", view<EditText>(activity, R.id.forget_phone).text.toString())

        type(activity, R.id.forget_pwd0, "123456")
        type(activity, R.id.forget_pwd1, "123456")
        tap(activity, R.id.forget_get_code)
        // The rule is checked locally: the toast shows and Store holds no codeUpdate code for this
        // phone.
        assertEquals(text(R.string.pwd_len9), ShadowToast.getTextOfLatestToast())
        assertNull(Store.lastCode("3332200001", "codeUpdate"))

        type(activity, R.id.forget_pwd0, "newpass12")
        type(activity, R.id.forget_pwd1, "newpass12")
        tap(activity, R.id.forget_get_code)
        waitForToast(text(R.string.code_send_success))
        // The code is taken from Store, as a user would read it from the SMS.
        type(activity, R.id.forget_code, Store.lastCode("3332200001", "codeUpdate")!!)
        tap(activity, R.id.forget_next)
        waitForToast(text(R.string.change_success))
        waitForScreen(activity, LoginUserUiF::class.java)
        // The new password is read back from Store to prove the change reached the server.
        assertEquals("newpass12", Store.account(false, "3332200001")!!.password)
    }
}
