/*
 * Clears the agent view's loading views, then has owner.outer show the submit-success state for
 * agentView and holder.
 */
package app.card.agent.flow

import com.google.gson.JsonObject
import com.fenmerix.network.model.BaseBean

internal class OpenCardNextResultCoroutine(private val owner: BusinessAgentCallback) {
    suspend fun invoke(result: BaseBean<JsonObject>) {
        owner.agentView.loadRemoveAll()
        owner.outer.showSubmitSuccess(owner.agentView, owner.holder)
    }
}
