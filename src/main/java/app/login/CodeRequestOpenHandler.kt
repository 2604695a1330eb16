/*
 * Clears the owner UI's loading views, then hands the received string to AppUtils.navigateWith
 * along with the owner's activity.
 */
package app.login

import app.util.AppUtils

class CodeRequestOpenHandler(private val owner: ChangeCardNextCallback) : suspend (String) -> Unit {
    override suspend fun invoke(p1: String) {
        owner.ui.apply {
            loadRemoveAll()
        }
        AppUtils.navigateWith(owner.ui._mActivity, p1)
    }
}
