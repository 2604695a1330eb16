/*
 * On request failure, clears the fragment's loading state and toasts the throwable's message,
 * which may be null.
 */
package app.login.coroutines

import app.util.AppUtils

class ForgetPwdThrowableHandler(private val owner: ForgetPwdRequestConfig) : suspend (Throwable) -> Unit {
    override suspend fun invoke(throwable: Throwable) {
        owner.fragment.loadRemoveAll()
        AppUtils.showToast(throwable.message)
    }
}
