package app.login

import com.fendelix.login.RegisterPWDUiF

/** What the request steps of the password screen reach: the screen (it implements this) and the form it posts. */
interface RegisterPwdRequestContext {
    val owner: RegisterPWDUiF
    val fragment: RegisterPWDUiF
    val params: Map<String, String>
}
