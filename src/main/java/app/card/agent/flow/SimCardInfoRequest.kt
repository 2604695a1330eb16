/*
 * Creates an OpenCardApi from RetrofitHolder's Retrofit on each call and fetches the agent SIM
 * card report.
 */
package app.card.agent.flow

import com.fendelix.open.card.bean.AgentSimCardReportBean
import com.fenmerix.network.model.BaseBean
import app.network.RetrofitHolder
import app.card.api.OpenCardApi

fun simCardInfoRequestLambda(): suspend () -> BaseBean<AgentSimCardReportBean> = {
    RetrofitHolder.retrofit.create(OpenCardApi::class.java).getAgentSimCardReport("getSimCardInfo")
}
