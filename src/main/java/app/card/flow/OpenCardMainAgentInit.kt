package app.card.flow

import com.fenmerix.network.model.ApiPayload
import app.network.download.RequestBuilder
import com.fendelix.open.card.OpenCardMainAgentUIF

/**
 * Sets up the online-service request for the main agent page held in p.
 */
internal class OpenCardMainAgentInit(
    val p: OpenCardMainAgentUIF,
) {
    /**
     * Each handler is given this object and reaches the page through p.
     */
    operator fun invoke(builder: RequestBuilder<ApiPayload>) {
        builder.onStart = OnlineServiceLoadingCoroutine(this)
        builder.request(OpenCardOnlineServiceFetchCoroutine())
        // onResponse is passed a handler through a call rather than assigned.
        builder.onResponse(MainAgentOnlineServiceContinuation(this))
        builder.onSuccess = MainAgentOnlineErrorContinuation(this)
        builder.onError = OnlineServiceCoroutine(this)
        builder.onFail = MainAgentServiceCallback(this)
        builder.onNoData = MainAgentOnlineServiceContinuation2(this)
        builder.onComplete = MainAgentOnlineServiceErrorContinuation(this)
    }
}
