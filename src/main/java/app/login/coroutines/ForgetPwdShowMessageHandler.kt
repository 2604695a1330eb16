/*
 * Removes all loading views, then shows the given message as a toast bound to the fragment's
 * activity.
 */
package app.login.coroutines

import app.util.AppUtils

internal class ForgetPwdShowMessageHandler(private val owner: ForgetPwdRequestConfig) {
    suspend operator fun invoke(line: String) {
        owner.fragment.loadRemoveAll()
        AppUtils.showToast(owner.fragment._mActivity, line)
    }
}
