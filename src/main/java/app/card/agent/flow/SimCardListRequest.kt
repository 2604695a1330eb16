/*
 * Requests agent SIM cards through OpenCardApi.getAgentSimCards with the owner's current params
 * and returns the wrapped list response unchanged, so the page to fetch is whatever those params
 * hold.
 */
package app.card.agent.flow

import app.card.api.OpenCardApi
import app.net.bean.ListBean
import app.network.RetrofitHolder
import com.fendelix.open.card.bean.AgentSimCardBean
import com.fenmerix.network.model.BaseBean

class SimCardListRequest(private val owner: GartaVelSearchChildRequest) {
    suspend operator fun invoke(): BaseBean<ListBean<AgentSimCardBean>> {
        return RetrofitHolder.retrofit.create(OpenCardApi::class.java)
            .getAgentSimCards(owner.params)
    }
}
