/*
 * Calls loadRemoveAll on the login screen, then toasts the message against that screen's activity.
 */
package app.login

import app.util.AppUtils

internal class LoginToastHandler(
    private val loginContext: LoginRequestContext
) : suspend (String) -> Unit {
    override suspend fun invoke(message: String) {
        loginContext.loginUif.loadRemoveAll();
        AppUtils.showToast(loginContext.loginUif._mActivity, message);
    }
}
