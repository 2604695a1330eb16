package app.login.coroutines

import com.fendelix.login.user.LoginUserUiF

/** The user login screen as its request steps reach it (LoginUserUiF implements this). */
interface LoginRequestHost {
    val outer: LoginUserUiF
    val owner: LoginUserUiF
    /** The form of the last login request: act, account and password or code. */
    val params: Map<String, String>
    val password: String
}
