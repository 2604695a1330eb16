/*
 * Shows the code-103 message as an alert and leaves any loading overlay in place.
 */
package app.login.coroutines

import app.util.AppUtils

class ForgetPwdCodeHintHandler(private val owner: ForgetPwdRequestConfig) : suspend (String?) -> Unit {
    override suspend fun invoke(msg: String?) {
        AppUtils.showAlert(owner.fragment._mActivity, msg)
    }
}
