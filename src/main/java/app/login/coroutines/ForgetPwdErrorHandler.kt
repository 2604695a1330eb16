/*
 * Registered as onError by ForgetPwdRequestConfigurer; it clears the loading views and toasts the
 * throwable's message.
 */
package app.login.coroutines

import app.util.AppUtils

internal class ForgetPwdErrorHandler(private val owner: ForgetPwdRequestConfigurer) {
    suspend operator fun invoke(p1: Throwable) {
        owner.page.loadRemoveAll()
        AppUtils.showToast(p1.message)
    }
}
