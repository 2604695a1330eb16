/*
 * Suspending callback that shows the received message as an alert on the owner page's activity.
 */
package app.card.flow

import app.util.AppUtils

class MainAgentServiceCallback(private val owner: OpenCardMainAgentInit) : suspend (String) -> Unit {
    override suspend fun invoke(msg: String) {
        AppUtils.showAlert(owner.page._mActivity, msg)
    }
}
