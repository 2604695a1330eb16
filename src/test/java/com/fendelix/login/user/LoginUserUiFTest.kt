package com.fendelix.login.user

import com.fendelix.login.LoginScreens.start
import com.fendelix.login.LoginScreens.tap
import com.fendelix.login.LoginScreens.top
import com.fendelix.login.LoginScreens.type
import com.fendelix.login.LoginScreens.waitUntil
import com.fendelix.login.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.Account
import stub.server.Store

@RunWith(RobolectricTestRunner::class)
class LoginUserUiFTest {

    @Test
    fun logsInWithPassword() {
        Store.addAccount(Account("3332000001", "secret123", false))
        val activity = start()
        assertTrue(top(activity) is LoginUserUiF)
        type(activity, R.id.login_phone, "3332000001")
        type(activity, R.id.login_pwd, "secret123")
        tap(activity, R.id.login_next)
        waitUntil("logged in") { app.util.YSPUtil.getInstance().isLoggedIn() }
    }
}
