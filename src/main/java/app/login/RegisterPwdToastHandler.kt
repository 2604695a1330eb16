/*
 * Toasts the password registration message without touching the loading overlay.
 */
package app.login

import app.util.AppUtils

class RegisterPwdToastHandler(private val owner: RegisterPwdRequestContext) {
    suspend operator fun invoke(it: String) {
        AppUtils.showToast(owner.fragment._mActivity, it)
    }
}
