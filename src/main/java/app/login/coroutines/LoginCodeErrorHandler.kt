/*
 * onError handler for the login-code request; it clears the page's loading views and toasts the
 * throwable's message.
 */
package app.login.coroutines

import app.util.AppUtils

internal class LoginCodeErrorHandler(private val owner: LoginCodeRequestConfigurer) {
    suspend operator fun invoke(str: Throwable) {
        owner.page.loadRemoveAll()
        AppUtils.showToast(str.message)
    }
}
