/*
 * Calls loadRemoveAll on the login screen first, then toasts the message without passing an
 * activity.
 */
package app.login

import app.util.AppUtils

internal class LoginErrorHandler(
    private val loginContext: LoginRequestContext
) : suspend (String) -> Unit {
    override suspend fun invoke(message: String) {
        loginContext.loginUif.loadRemoveAll();
        AppUtils.showToast(message);
    }
}
