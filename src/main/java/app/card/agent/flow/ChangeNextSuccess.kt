package app.card.agent.flow

import com.fendelix.open.card.agent.ChangeCardBusinessAgentUIF
import com.fenmerix.network.model.BaseBean

// The response body itself is not used; only the loading state and the next step are handled.
fun ChangeCardBusinessAgentUIF.changeNextSuccessLambda(
    loadView: com.fendelix.open.card.OpenCardMainAgentUIF,
    payload: String,
): suspend (BaseBean<com.google.gson.JsonObject>) -> Unit = {
    loadView.loadRemoveAll()
    showSubmitSuccess(loadView, payload)
}
