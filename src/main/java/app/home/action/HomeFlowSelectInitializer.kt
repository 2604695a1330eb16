package app.home.action

import app.network.download.RequestBuilder
import app.net.bean.ListBean
import com.fendelix.mainuser.HomeFlowSelectUIF
import com.fendelix.mainuser.bean.HomeFlowBean

/**
 * Wires every RequestBuilder callback for the flow list.
 */
class HomeFlowSelectInitializer(
    val ui: HomeFlowSelectUIF
) : (RequestBuilder<ListBean<HomeFlowBean>>) -> Unit {
    /**
     * Each handler gets this initializer so it can reach ui. Handlers assigned here replace any
     * set earlier.
     */
    override fun invoke(block: RequestBuilder<ListBean<HomeFlowBean>>) {
        block.onStart = HomeFlowLoadingCoroutine(this)
        block.onRequest(HomeFlowRequestCoroutine())
        block.onSuccess(HomeFlowListCallback(this))
        block.onMessage = HomeFlowSelectInitializerStep1(this)
        block.onToast = HomeFlowSelectInitializerStep2(this)
        block.onAlert = HomeFlowSelectInitializerStep3(this)
        block.onNoData = HomeFlowSelectInitializerStep4(this)
        block.onError = HomeFlowRequestErrorStep8(this)
    }
}
