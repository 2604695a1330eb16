/*
 * Shows the message as an alert on the outer fragment's activity and leaves loading untouched.
 */
package app.login.coroutines

import app.util.AppUtils

class RegisterCodeHintHandler(private val host: BusinessEditCallback) : suspend (String?) -> Unit {
    override suspend fun invoke(msg: String?) {
        AppUtils.showAlert(host.outer._mActivity, msg)
    }
}
