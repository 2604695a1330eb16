/*
 * Configures the main screen's online-service request: each RequestBuilder slot gets a handler
 * built around this block, which gives it access to the screen through uif.
 */
package app.card.flow

import com.fenmerix.network.model.ApiPayload
import app.network.download.RequestBuilder
import com.fendelix.open.card.OpenCardMainUIF

class MainUifConfigBlock(val uif: OpenCardMainUIF) : (RequestBuilder<ApiPayload>) -> Unit {
    override fun invoke(build: RequestBuilder<ApiPayload>) {
        build.onStart = OnlineServiceStopLoading(this)::invoke
        // The fetch step needs no screen state, so it is built without this.
        build.request = OpenCardOnlineServiceFetchCoroutine()::invoke
        build.success = MainOnlineServiceStep(this)::invoke
        build.onCode101 = MainOnlineServiceAction(this)::invoke
        build.onCode102 = OnlineServiceSuspend(this)
        build.onCode103 = MainOnlineServiceCallback(this)
        build.onCode104 = MainOnlineServiceErrorCallback(this)

        build.onError = OnlineServiceErrorContinuation(this)
    }
}
