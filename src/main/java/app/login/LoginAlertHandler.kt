/*
 * Shows a message as an alert on the login screen's activity; loading state is untouched.
 */
package app.login

import app.util.AppUtils

internal class LoginAlertHandler(
    private val loginContext: LoginRequestContext
) : suspend (String) -> Unit {
    override suspend fun invoke(message: String) {
        AppUtils.showAlert(loginContext.loginUif._mActivity, message);
    }
}
