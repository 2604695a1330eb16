/*
 * Calls loadRemoveAll on the holder's activity, then shows the result string as a toast.
 */
package app.card.flow

import app.util.showToast

class AgentIdMessageContinuation(private val holder: MainAgentPackageLambda) {
    suspend operator fun invoke(result: String) {
        holder.activity.loadRemoveAll()
        showToast(result)
    }
}
