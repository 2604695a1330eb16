/*
 * Configures a request builder for the main agent page's online-service request, binding each hook
 * to a handler built from this object.
 */
package app.card.flow

import com.fenmerix.network.model.ApiPayload
import app.network.download.RequestBuilder
import com.fendelix.open.card.OpenCardMainAgentUIF

class OpenCardMainAgentInit(
    val p: OpenCardMainAgentUIF,
) : (RequestBuilder<ApiPayload>) -> Unit {
    /** The page, as the handlers name it. */
    val page: OpenCardMainAgentUIF get() = p

    override operator fun invoke(builder: RequestBuilder<ApiPayload>) {
        builder.onStart = { onlineServiceLoadingCoroutine(this) }
        builder.request = OpenCardOnlineServiceFetchCoroutine()::invoke
        builder.success = MainAgentOnlineServiceContinuation(this)::invoke
        builder.onCode101 = MainAgentOnlineErrorContinuation(this)::invoke
        builder.onCode102 = OnlineServiceCoroutine(this)::invoke
        // The handler object itself is stored here, so its class must fit the hook's function
        // type.
        builder.onCode103 = MainAgentServiceCallback(this)
        // This hook and onError are lambdas that pass the received value, with this object, to the
        // call inside them.
        builder.onCode104 = { MainAgentOnlineServiceContinuation2(this, it) }
        builder.onError = { MainAgentOnlineServiceErrorContinuation(this, it) }

    }
}
