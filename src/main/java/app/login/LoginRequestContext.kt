package app.login

import com.fendelix.login.LoginUIF
import com.fenmerix.ui.base.load.LoadHeadBarUIF

/**
 * What the request steps of the login screen reach: the screen (LoginUIF implements this) and the
 * form it posts.
 */
interface LoginRequestContext {
    val loginUif: LoginUIF
    val fragment: LoadHeadBarUIF
    /** The form of the last login request: act, account and password (or code). */
    val params: Map<String, String>
    /** The password typed for that request. */
    val password: String
}
