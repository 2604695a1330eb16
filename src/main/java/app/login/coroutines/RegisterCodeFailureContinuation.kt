/*
 * Clears loading state after a register-code request failure, then toasts the message.
 */
package app.login.coroutines

import app.util.showToast

class RegisterCodeFailureContinuation(private val owner: RegisterCodeRequestHost) {
    suspend operator fun invoke(it: String) {
        owner.outer.loadRemoveAll()
        showToast(it)
    }
}
