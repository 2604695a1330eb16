/*
 * Marks a failed load: it sets loadMode to 1, then passes the error's message, which may be null,
 * to loadError.
 */
package app.card.agent.flow

import com.fendelix.open.card.agent.OpenCardBusinessAgentUIF

internal class OpenCardLoadErrorSuspend(val agent: OpenCardBusinessAgentUIF)

internal suspend fun OpenCardLoadErrorSuspend.databind(e: Throwable) {
    agent.loadMode = 1
    agent.loadError(e.message)
}
