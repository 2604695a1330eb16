/*
 * Shows the received message as a toast on the owner's activity.
 */
package app.card.flow

import app.util.AppUtils

class AgentIdErrorLambda(private val owner: MainAgentPackageLambda) {
    suspend operator fun invoke(value: String) {
        AppUtils.showToast(owner.activity._mActivity, value)
    }
}
