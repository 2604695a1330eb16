/*
 * Clears the outer object's loading state and toasts the message, which may be null.
 */
package app.login.coroutines

import app.util.AppUtils

class RegisterCodeMessageHandler(private val host: ChangeInfoBusinessHolder) : suspend (String?) -> Unit {
    override suspend fun invoke(msg: String?) {
        host.outer.loadRemoveAll()
        AppUtils.showToast(msg)
    }
}
