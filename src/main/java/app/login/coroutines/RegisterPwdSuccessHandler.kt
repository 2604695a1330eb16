/*
 * Removes the owner's loading views, then toasts the string it receives; nothing else is done with
 * it.
 */
package app.login.coroutines

import app.util.AppUtils

internal class RegisterPwdSuccessHandler(private val owner: GartaVelSearchChildRequest) {
    suspend operator fun invoke(failAnnotation: String) {
        owner.owner.loadRemoveAll()
        AppUtils.showToast(failAnnotation)
    }
}
