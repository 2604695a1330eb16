/*
 * Clears login loading state, then shows the message in an alert dialog on the activity.
 */
package app.login.coroutines

import app.util.showAlert as showErrorDialog

class LoginToastContinuation(private val owner: LoginRequestHost) {
    suspend operator fun invoke(s: String) {
        owner.outer.loadRemoveAll()
        showErrorDialog(owner.outer._mActivity, s)
    }
}
