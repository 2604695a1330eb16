/*
 * Shows the given error text as a toast on the agent's activity, without changing any form state.
 */
package app.card.agent.flow

import app.util.AppUtils
import com.fendelix.open.card.agent.OpenCardBusinessAgentUIF

internal class OpenCardErrorToastSuspend(val agent: OpenCardBusinessAgentUIF)

internal suspend fun OpenCardErrorToastSuspend.databind(result: String) {
    AppUtils.showToast(agent._mActivity, result)
}
