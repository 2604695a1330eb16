/*
 * Clears the login loading overlay and toasts the returned message.
 */
package app.login

import app.util.AppUtils

class LoginResultHandler(private val owner: LoginRequestContext) {
    suspend operator fun invoke(it: String) {
        owner.fragment.loadRemoveAll()
        AppUtils.showToast(it)
    }
}
