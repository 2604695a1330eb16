package app.home.action

import app.network.download.RequestBuilder
import com.fendelix.mainuser.HomeChildUiF
import com.google.gson.JsonObject

/**
 * The open flag is kept for the handlers. Every callback below receives this instance as its outer
 * or owner.
 */
class HomeChildInitializer(
    val ui: HomeChildUiF,
    val open: Boolean
) : (RequestBuilder<JsonObject>) -> Unit {
    override fun invoke(block: RequestBuilder<JsonObject>) {
        block.onStart = HomeChildLoadingFalseCoroutine(this)
        block.onRequest(ServiceUpdateRequest(this))
        block.onSuccess(ServiceUpdateSuccessHandler(this))
        block.onMessage = ServiceUpdateMessageHandler(this)
        block.onToast = ServiceUpdateToastHandler(this)
        block.onAlert = HomeChildCloseOpenStep6(this)
        block.onNoData = HomeChildCloseOpenStep7(this)
        block.onError = HomeChildCloseOpenStep8(this)
    }
}
