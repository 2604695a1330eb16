/*
 * On an error code, clears the outer fragment's loading state and toasts the message.
 */
package app.login.coroutines

import app.util.AppUtils

class RegisterCodeErrorHandler(private val host: BusinessEditCallback) : suspend (String?) -> Unit {
    override suspend fun invoke(msg: String?) {
        host.outer.loadRemoveAll()
        AppUtils.showToast(msg)
    }
}
