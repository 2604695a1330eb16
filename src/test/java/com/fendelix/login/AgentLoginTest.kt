/*
 * Runs the agent build's login flows against the stub server's Store. AgentHostApp is the
 * application, and the agent package is instrumented separately, so this class gets its own
 * sandbox with agent settings. Each test seeds or reads Store accounts and drives the screens
 * through LoginScreens: type, tap, wait for a screen or a toast. It then checks both the server
 * side (passwords, sessions, SMS codes, verified SIMs) and what the app saved in its preferences.
 * Store keeps agent and user records apart, hence the true passed to its lookups here.
 */
package com.fendelix.login

import android.view.View
import android.widget.CheckBox
import app.dialog2.JsonCrypto
import app.network.NetworkConfig
import app.util.SecurityUtil
import app.util.YSPUtil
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
import stub.host.AgentHostApp
import com.fendelix.login.user.LoginUserUiF
import com.fendelix.mainuser.HomeUiF
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stub.server.Account
import stub.server.Store

/**
 * The agent build (package com.talvotec.agent), as StartAgentApp starts it. Its own Robolectric
 * sandbox (one per instrumentation setting, hence instrumentedPackages): the app builds its Retrofit
 * once per class loader, here on the agent address.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AgentHostApp::class, instrumentedPackages = [AgentHostApp.AGENT])
class AgentLoginTest {

    /** From the launcher: the login screen this version loads, whose log-in reaches the agent accounts. */
    @Test
    fun startLogsInOnTheAgentPaths() {
        // The true here pairs with the true passed to Store.account and sessionKey in this class,
        // so the account sits on the agent side.
        Store.addAccount(Account("3332300003", "agent1234", true))
        // start() first stores the current version code, so the launcher skips the intro pages.
        val activity = start()
        waitForScreen(activity, LoginUserUiF::class.java)
        type(activity, R.id.login_phone, "3332300003")
        type(activity, R.id.login_pwd, "agent1234")
        tap(activity, R.id.login_next)
        waitForScreen(activity, HomeUiF::class.java)
        // Store records the session under a key built from the agent flag and the device IMEI, so
        // this proves the log-in reached the agent paths from this device.
        assertEquals("3332300003", Store.sessions[Store.sessionKey(true, YSPUtil.getIMEI())])
    }

    /** Register on the agent screens, back to LoginUIF, log in with user/ login; the forgot-password screen. */
    @Test
    fun registersAndLogsIn() {
        // Checked first, so a wrong sandbox fails here rather than as a missing account later.
        assertTrue(SecurityUtil.isAgentApp())
        assertTrue(NetworkConfig.url.endsWith("/android/agent/"))
        // open(null) hosts LoginUIF directly, because no route names it.
        val activity = open(null)
        waitForScreen(activity, LoginUIF::class.java)
        // The agent login screen keeps the open-card entry hidden.
        assertEquals(View.GONE, view<View>(activity, R.id.open_card).visibility)

        tap(activity, R.id.login_forget)
        val forget = waitForScreen(activity, ForgetPWDUiF::class.java)
        assertEquals(text(R.string.login_change_pwd), forget.mHeadBar.toolbar.title)
        activity.onBackPressed()
        waitForScreen(activity, LoginUIF::class.java)

        tap(activity, R.id.login_register)
        waitForScreen(activity, RegisterPhoneUIF::class.java)
        type(activity, R.id.register_phone, "3332300001")
        // The box is set directly instead of tapped, so only the phone number and the box decide
        // whether Next proceeds.
        view<CheckBox>(activity, R.id.register_checkbox).isChecked = true
        tap(activity, R.id.register_next)
        waitForScreen(activity, RegisterCodeUIF::class.java)
        // The code request goes over the network; Store holds this phone's code only after the
        // success toast, so the test waits for it.
        waitForToast(text(R.string.code_send_success))
        // Codes are looked up by phone, purpose and side; "codeRegister" on the agent side is the
        // one this request produced.
        type(activity, R.id.register_code, Store.lastCode("3332300001", "codeRegister", agent = true)!!)
        tap(activity, R.id.register_next)
        waitForScreen(activity, RegisterPWDUiF::class.java)
        // The agent password screen hides the invitation code field.
        assertEquals(View.GONE, view<View>(activity, R.id.invitation_code).visibility)
        type(activity, R.id.register_pwd0, "agent1234")
        type(activity, R.id.register_pwd1, "agent1234")
        tap(activity, R.id.register_next)
        waitForToast(text(R.string.pwd_register_success))
        waitForScreen(activity, LoginUIF::class.java)
        // Reads the password from Store, not only the toast, to prove the registration reached the
        // server.
        assertEquals("agent1234", Store.account(true, "3332300001")!!.password)

        type(activity, R.id.login_phone, "3332300001")
        type(activity, R.id.login_pwd, "agent1234")
        // Save-password is on, so user_pwd is expected in the user preferences after log-in.
        view<CheckBox>(activity, R.id.login_save_pwd).isChecked = true
        tap(activity, R.id.login_next)
        waitForScreen(activity, HomeUiF::class.java)
        assertTrue(YSPUtil.getInstance().isLoggedIn())
        // Phone and password are stored encrypted, so both are decrypted before comparing.
        assertEquals("3332300001", JsonCrypto.decrypt(YSPUtil.getPhone()))
        assertEquals("agent1234", JsonCrypto.decrypt(YSPUtil.getPrefs("user").getString("user_pwd", "")!!))
    }

    /** A device new to the account proves the phone by SMS (smsVerification); leaving after the code is sent asks first. */
    @Test
    fun newDeviceChecksTheAccount() {
        val account = Store.addAccount(Account("3332300002", "agent1234", true))
        val activity = open(null)
        type(activity, R.id.login_phone, "3332300002")
        type(activity, R.id.login_pwd, "agent1234")
        tap(activity, R.id.login_next)
        // A first log-in from this device is expected to go to CheckAccount instead of home, with
        // a code sent on arrival.
        val check = waitForScreen(activity, CheckAccount::class.java)
        assertEquals(text(R.string.account_check), check.mHeadBar.titleView.text.toString())
        waitForToast(text(R.string.code_send_success))

        // Back after a code has gone out shows the exit tip; cancelling keeps CheckAccount on top.
        activity.onBackPressed()
        idle()
        assertEquals(text(R.string.code_exit_tip), tipDialog(activity)!!.content)
        answerTip(activity, confirm = false)
        assertTrue(top(activity) is CheckAccount)

        type(activity, R.id.register_code, Store.lastCode("3332300002", "smsVerification", agent = true)!!)
        tap(activity, R.id.register_next)
        // Verification ends with Store adding a SIM to the account's verifiedSims; the test polls
        // because the reply arrives through the network.
        waitUntil("device verified") { account.verifiedSims.isNotEmpty() }
        assertTrue(YSPUtil.getInstance().isLoggedIn())
    }
}
