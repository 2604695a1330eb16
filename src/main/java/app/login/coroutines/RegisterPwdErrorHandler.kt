/*
 * Error hook that removes the owner's loading views and toasts the throwable's message, which may
 * be null.
 */
package app.login.coroutines

import app.util.AppUtils

internal class RegisterPwdErrorHandler(private val owner: GartaVelSearchChildRequest) {
    suspend operator fun invoke(p1: Throwable) {
        owner.owner.loadRemoveAll()
        AppUtils.showToast(p1.message)
    }
}
