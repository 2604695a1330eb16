/*
 * Calls loadRemoveAll on the register-password owner, then shows the message as a toast.
 */
package app.login

import app.util.AppUtils

internal class RegisterPwdErrorHandler(
    private val registerPwdContext: RegisterPwdRequestContext
) : suspend (String) -> Unit {
    override suspend fun invoke(message: String) {
        registerPwdContext.owner.loadRemoveAll();
        AppUtils.showToast(message);
    }
}
