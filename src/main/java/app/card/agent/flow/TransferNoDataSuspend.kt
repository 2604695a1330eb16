/*
 * Passes the given text, with 0 as the first argument, to the transfer agent's loadNoData.
 */
package app.card.agent.flow

import com.fendelix.open.card.agent.TransferBusinessAgentUIF

internal class TransferNoDataSuspend(val agent: TransferBusinessAgentUIF)

internal suspend fun TransferNoDataSuspend.databind(result: String) {
    agent.loadNoData(0, result)
}
