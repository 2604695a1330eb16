/*
 * Toasts a login message on the host activity without clearing loading state.
 */
package app.login.coroutines

import app.util.showToast

class LoginMessageContinuation(private val owner: LoginRequestHost) {
    suspend operator fun invoke(it: String) {
        showToast(owner.outer._mActivity, it)
    }
}
