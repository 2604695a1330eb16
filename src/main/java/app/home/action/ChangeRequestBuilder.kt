package app.home.action

import app.network.download.RequestBuilder
import com.google.gson.JsonObject
import com.fendelix.mainuser.HomeFlowSelectUIF

class ChangeRequestBuilder(
    val flowUi: HomeFlowSelectUIF,
    val flowId: String,
    val flowName: String,
    val pageIndex: Int,
    val pageSize: Int,
) : (RequestBuilder<JsonObject>) -> Unit {

    /**
     * Hooks every RequestBuilder callback to a handler that holds this builder, so each step can
     * reach flowUi and the flow id, name and paging. Both success and error restore the checked
     * flow.
     */
    override fun invoke(receiver: RequestBuilder<JsonObject>) {
        receiver.onStart = HomeFlowChangeStep1(this)

        receiver.setOptions(HomeFlowSetEnumOptionsCall(this))

        receiver.onStep(HomeFlowChangeSuccessStep(this))

        receiver.onResult = FlowChangeResultSuspend(this)

        receiver.onToast = FlowChangeToastSuspend(this)

        receiver.onMessage = FlowChangeMessageSuspend(this)

        receiver.onSuccess = ChangeSuccessHandler(this)

        receiver.onError = ChangeErrorHandler(this)

    }
}
