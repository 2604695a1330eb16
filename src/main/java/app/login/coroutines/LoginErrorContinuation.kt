/*
 * Handles a login error by clearing loading state, then toasting the message.
 */
package app.login.coroutines

import app.util.showToast

class LoginErrorContinuation(private val owner: LoginRequestHost) {
    suspend operator fun invoke(it: String) {
        owner.outer.loadRemoveAll()
        showToast(it)
    }
}
