/*
 * Clears all loading views on the owner's agent view, then shows msg as a toast.
 */
package app.card.agent.flow

import app.util.AppUtils

internal class OpenCardNextErrorCoroutine(private val owner: BusinessAgentCallback) {
    suspend fun invoke(msg: String) {
        owner.agentView.loadRemoveAll()
        AppUtils.showToast(msg)
    }
}
