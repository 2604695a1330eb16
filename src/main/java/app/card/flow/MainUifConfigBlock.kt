package app.card.flow

import com.fenmerix.network.model.ApiPayload
import app.network.download.RequestBuilder
import com.fendelix.open.card.OpenCardMainUIF

class MainUifConfigBlock(val uif: OpenCardMainUIF) : (RequestBuilder<ApiPayload>) -> Unit {
    /**
     * Wires every request lifecycle hook to its own step object. Each step receives this block so
     * it can reach uif.
     */
    override fun invoke(build: RequestBuilder<ApiPayload>) {
        build.onStart = OnlineServiceStopLoading(this)
        build.request(OnlineServiceRequest())
        build.onSuccess(MainOnlineServiceStep(this))
        build.onResponse = MainOnlineServiceAction(this)
        build.onNext = OnlineServiceSuspend(this)
        build.onComplete = MainOnlineServiceCallback(this)
        build.onCancel = MainOnlineServiceErrorCallback(this)
        build.onError = OnlineServiceErrorContinuation(this)
    }
}
