/*
 * Handles a failed register-code request: calls loadRemoveAll on its screen, then toasts the
 * throwable's message.
 */
package app.login

import app.util.AppUtils

internal class RegisterCodeErrorHandler(
    private val registerCodeContext: RegisterCodeRequestContext
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(error: Throwable) {
        registerCodeContext.registerCodeUif.loadRemoveAll();
        AppUtils.showToast(error.message);
    }
}
