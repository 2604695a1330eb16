/*
 * On a failed password registration request, clears the loading overlay and toasts the error
 * message.
 */
package app.login

import app.util.AppUtils

class RegisterPwdErrorHandler2(private val owner: RegisterPwdRequestContext) {
    suspend operator fun invoke(throwable: Throwable) {
        owner.fragment.loadRemoveAll()
        AppUtils.showToast(throwable.message)
    }
}
