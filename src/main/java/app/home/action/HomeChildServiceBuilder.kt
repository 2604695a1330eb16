/*
 * Configures the online-service request with onStart, the request step, success, four code
 * handlers (101 to 104) and onError. Every slot except FetchCodeCoroutine receives a handler built
 * around this instance, which exposes homeChildUi. onError takes the instance directly because its
 * type is already suspend (Throwable) -> Unit.
 */
package app.home.action

import app.network.download.RequestBuilder
import com.google.gson.JsonObject
import com.fendelix.mainuser.HomeChildUiF

/**
 * HomeChildUiF 内 requestOnlineService 的请求配置。
 */
class HomeChildServiceBuilder(
    internal val homeChildUi: HomeChildUiF
) : Function1<RequestBuilder<JsonObject>, Unit> {

    override fun invoke(requestBuilder: RequestBuilder<JsonObject>) {
        requestBuilder.onStart = OnlineServiceSuspend(this)::invoke
        requestBuilder.request = FetchCodeCoroutine()::invoke
        requestBuilder.success = ChatUrlStartCoroutine(this)::invoke
        requestBuilder.onCode101 = OnlineServiceMessageHandler(this)::invoke
        requestBuilder.onCode102 = OnlineServiceToastHandler(this)::invoke
        requestBuilder.onCode103 = OnlineServiceHintHandler(this)::invoke
        requestBuilder.onCode104 = OnlineServiceDialogHandler(this)::invoke
        requestBuilder.onError = HomeChildServiceErrorCoroutine(this)
    }
}
