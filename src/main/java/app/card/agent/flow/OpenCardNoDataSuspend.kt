/*
 * Passes the given text, with 0 as the first argument, to the agent's loadNoData.
 */
package app.card.agent.flow

import com.fendelix.open.card.agent.OpenCardBusinessAgentUIF

internal class OpenCardNoDataSuspend(val agent: OpenCardBusinessAgentUIF)

internal suspend fun OpenCardNoDataSuspend.databind(result: String) {
    agent.loadNoData(0, result)
}
