/*
 * Configures a flow-change request by binding each RequestBuilder callback to a handler object
 * that receives this builder and reads flowUi and the flow parameters from it. onStart runs first
 * and request performs the call. The outcome then goes to success, to one of the handlers for
 * codes 101 to 104, or to onError.
 */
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

    override fun invoke(receiver: RequestBuilder<JsonObject>) {
        receiver.onStart = HomeFlowChangeStep1(this)::invoke

        receiver.request = HomeFlowSetEnumOptionsCall(this)::invoke

        receiver.success = HomeFlowChangeSuccessStep(this)::invoke

        receiver.onCode101 = FlowChangeResultSuspend(this)::invoke

        receiver.onCode102 = FlowChangeToastSuspend(this)::invoke

        receiver.onCode103 = FlowChangeMessageSuspend(this)::invoke

        receiver.onCode104 = ChangeSuccessHandler(this)::invoke

        receiver.onError = ChangeErrorHandler(this)::invoke

    }
}
