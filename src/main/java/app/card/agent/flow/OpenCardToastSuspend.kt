/*
 * Shows the given text as a toast on the agent's activity; nothing else changes.
 */
package app.card.agent.flow

import app.util.AppUtils
import com.fendelix.open.card.agent.OpenCardBusinessAgentUIF

internal class OpenCardToastSuspend(val agent: OpenCardBusinessAgentUIF)

internal suspend fun OpenCardToastSuspend.databind(result: String) {
    AppUtils.showToast(agent._mActivity, result)
}
