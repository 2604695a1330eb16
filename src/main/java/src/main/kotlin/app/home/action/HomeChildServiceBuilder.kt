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

    /**
     * Every handler gets this builder to reach homeChildUi. Six handlers are assigned as
     * properties; onFinally and onSuccess are registered through calls.
     */
    override fun invoke(requestBuilder: RequestBuilder<JsonObject>) {
        requestBuilder.onStart = OnlineServiceSuspend(this)
        requestBuilder.onFinally(FetchCodeCoroutine())
        requestBuilder.onSuccess(ChatUrlStartCoroutine(this))
        requestBuilder.onMessage = OnlineServiceMessageHandler(this)
        requestBuilder.onToast = OnlineServiceToastHandler(this)
        requestBuilder.onHint = OnlineServiceHintHandler(this)
        requestBuilder.onDialog = OnlineServiceDialogHandler(this)
        requestBuilder.onError = HomeChildServiceErrorCoroutine(this)
    }
}
