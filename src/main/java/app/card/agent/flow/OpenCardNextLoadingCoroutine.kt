/*
 * Calls loading(false) on the owner's agentView and does nothing else.
 */
package app.card.agent.flow

internal class OpenCardNextLoadingCoroutine(private val owner: BusinessAgentCallback) {
    suspend fun invoke() {
        owner.agentView.loading(false)
    }
}
