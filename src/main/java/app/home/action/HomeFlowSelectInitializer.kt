/*
 * Wires the flow-selection fragment's list request by giving start, request, success, codes 101 to
 * 104 and error each a handler.
 */
package app.home.action

import app.network.download.RequestBuilder
import app.net.bean.ListBean
import com.fendelix.mainuser.HomeFlowSelectUIF
import com.fendelix.mainuser.bean.HomeFlowBean

class HomeFlowSelectInitializer(
    val ui: HomeFlowSelectUIF
) : (RequestBuilder<ListBean<HomeFlowBean>>) -> Unit {
    override fun invoke(block: RequestBuilder<ListBean<HomeFlowBean>>) {
        block.onStart = HomeFlowLoadingCoroutine(this)
        // Every handler except this request coroutine receives the initializer so it can reach ui,
        // and this one is built without it.
        block.request = HomeFlowRequestCoroutine()
        block.success = HomeFlowListCallback(this)::handle
        block.onCode101 = FlowSelectMessageHandler(this)::handle
        block.onCode102 = FlowSelectToastHandler(this)::handle
        block.onCode103 = FlowSelectAlertHandler(this)::handle
        block.onCode104 = FlowSelectNoDataHandler(this)::handle
        block.onError = HomeFlowRequestErrorStep8(this)::invoke
    }
}
