/*
 * Assigned to onCode104 for the login-code request; it clears the loading views and toasts the
 * string it receives.
 */
package app.login.coroutines

import app.util.AppUtils

internal class LoginCodeSuccessHandler(private val owner: LoginCodeRequestConfigurer) {
    suspend operator fun invoke(str: String) {
        owner.page.loadRemoveAll()
        AppUtils.showToast(str)
    }
}
