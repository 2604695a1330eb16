/*
 * Removes the forgot-password page's loading views, then shows the given string as a toast.
 */
package app.login.coroutines

import app.util.AppUtils

internal class ForgetPwdToastHandler(private val owner: ForgetPwdRequestConfig) {
    suspend operator fun invoke(str: String) {
        owner.fragment.loadRemoveAll()
        AppUtils.showToast(str)
    }
}
