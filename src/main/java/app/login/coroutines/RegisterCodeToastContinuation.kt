/*
 * Toasts a register-code message on the host activity without clearing loading state.
 */
package app.login.coroutines

import app.util.showToast

class RegisterCodeToastContinuation(private val owner: RegisterCodeRequestHost) {
    suspend operator fun invoke(s: String) {
        showToast(owner.outer._mActivity, s)
    }
}
