/*
 * Handles the code-104 outcome by clearing the fragment's loading state and then toasting the
 * message.
 */
package app.login.coroutines

import app.util.AppUtils

class ForgetPwdErrorHandler2(private val owner: ForgetPwdRequestConfig) : suspend (String?) -> Unit {
    override suspend fun invoke(msg: String?) {
        owner.fragment.loadRemoveAll()
        AppUtils.showToast(msg)
    }
}
