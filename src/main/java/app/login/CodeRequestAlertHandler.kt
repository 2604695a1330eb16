/*
 * Shows the received text as an alert on the owner UI's activity.
 */
package app.login

import app.util.AppUtils

class CodeRequestAlertHandler(private val owner: ChangeCardNextCallback) : suspend (String) -> Unit {
    override suspend fun invoke(p1: String) {
        AppUtils.showAlert(owner.ui._mActivity, p1)
    }
}
