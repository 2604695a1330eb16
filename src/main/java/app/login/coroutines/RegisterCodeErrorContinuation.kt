/*
 * Handles a register-code request error by clearing loading state, then showing the message in an
 * alert dialog.
 */
package app.login.coroutines

import app.util.showAlert as showErrorDialog

class RegisterCodeErrorContinuation(private val owner: RegisterCodeRequestHost) {
    suspend operator fun invoke(it: String) {
        owner.outer.loadRemoveAll()
        showErrorDialog(owner.outer._mActivity, it)
    }
}
