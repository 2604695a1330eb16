/*
 * On a thrown exception, clears the outer object's loading state and toasts the exception's
 * message, which may be null.
 */
package app.login.coroutines

import app.util.AppUtils

class RegisterCodeThrowableHandler(private val host: BusinessEditCallback) : suspend (Throwable) -> Unit {
    override suspend fun invoke(throwable: Throwable) {
        host.outer.loadRemoveAll()
        AppUtils.showToast(throwable.message)
    }
}
