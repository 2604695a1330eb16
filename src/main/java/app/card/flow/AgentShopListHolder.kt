package app.card.flow

import app.net.bean.ListBean
import app.network.download.RequestBuilder
import com.fendelix.open.card.OpenCardBusinessUserUIF
import com.fendelix.open.card.bean.PackageB

/**
 * Request set of the agent-shop picker of the business step (act getHallList): the shops come
 * back as a picker whose choice fills the shop and the hall id of [uif].
 */
class AgentShopListHolder(val uif: OpenCardBusinessUserUIF) : (RequestBuilder<ListBean<PackageB>>) -> Unit {
    override fun invoke(builder: RequestBuilder<ListBean<PackageB>>) {
        builder.onStart = AgentShopListLoadingStop(this)::invoke
        builder.request = AgentShopListFetch()::invoke
        builder.success = AgentShopListAction(this)::invoke
        builder.onCode101 = AgentShopListContinuation(this)
        builder.onCode102 = AgentShopListSuccess(this)::invoke
        builder.onCode103 = AgentShopListContinuation(this)
        builder.onCode104 = AgentShopListSuccess(this)::invoke
        builder.onError = AgentShopListError(this)::invoke
    }
}
