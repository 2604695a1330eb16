/*
 * Clears the owner's loading state, then shows the message in an alert rather than a toast.
 */
package app.card.flow

import app.util.AppUtils

class AgentIdLoadLambda(private val owner: MainAgentPackageLambda) {
    suspend operator fun invoke(value: String) {
        owner.activity.loadRemoveAll()
        AppUtils.showAlert(owner.activity._mActivity, value)
    }
}
