/*
 * Clears the password registration loading overlay and toasts the returned message.
 */
package app.login

import app.util.AppUtils

class RegisterPwdMessageHandler(private val owner: RegisterPwdRequestContext) {
    suspend operator fun invoke(it: String) {
        owner.fragment.loadRemoveAll()
        AppUtils.showToast(it)
    }
}
