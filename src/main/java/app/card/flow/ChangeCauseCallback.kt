/*
 * Suspending callback that shows the received message as an alert on the activity of the owner's
 * changeCardUi.
 */
package app.card.flow

import app.util.AppUtils

class ChangeCauseCallback(private val owner: ChangeCardFlowConfig) : suspend (String) -> Unit {
    override suspend fun invoke(msg: String) {
        AppUtils.showAlert(owner.changeCardUi._mActivity, msg)
    }
}
