/*
 * Clears the outer object's loading state first, then shows the message in an alert dialog.
 */
package app.login.coroutines

import app.util.AppUtils

class RegisterCodeSuccessToast(private val host: BusinessEditCallback) : suspend (String?) -> Unit {
    override suspend fun invoke(msg: String?) {
        host.outer.loadRemoveAll()
        AppUtils.showAlert(host.outer._mActivity, msg)
    }
}
