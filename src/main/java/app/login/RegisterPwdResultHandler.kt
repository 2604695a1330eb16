/*
 * Clears the password registration loading overlay and shows the returned text in an alert dialog.
 */
package app.login

import app.util.AppUtils

class RegisterPwdResultHandler(private val owner: RegisterPwdRequestContext) {
    suspend operator fun invoke(it: String) {
        owner.fragment.loadRemoveAll()
        AppUtils.showAlert(owner.fragment._mActivity, it)
    }
}
