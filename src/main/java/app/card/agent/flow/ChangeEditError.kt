/*
 * Error callback: sets loadMode to 1, then passes the throwable's message to loadError.
 */
package app.card.agent.flow

import com.fendelix.open.card.agent.ChangeCardBusinessAgentUIF

fun ChangeCardBusinessAgentUIF.changeEditErrorLambda(): suspend (Throwable) -> Unit = { throwable ->
    loadMode = 1
    loadError(throwable.message)
}
