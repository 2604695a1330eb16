/*
 * Fills every hook of a report RequestBuilder for the SIM card main fragment: the request,
 * success, the handlers for codes 101 and 102, and errors. Each hook except the request comes from
 * a lambda built on uif.
 */
package app.card.agent.flow

import com.fendelix.open.card.agent.OpenCardSIMCardMainUIF
import com.fendelix.open.card.bean.AgentSimCardReportBean
import app.network.download.RequestBuilder

class SimCardReportCallback(val uif: OpenCardSIMCardMainUIF) :
    Function1<RequestBuilder<AgentSimCardReportBean>, Unit> {
    /**
     * Wires every hook of the report request; each handler is built on the fragment.
     */
    override fun invoke(builder: RequestBuilder<AgentSimCardReportBean>) {
        builder.apply {
            // Unlike the other hooks, the request lambda is not built through uif.
            request = simCardInfoRequestLambda()
            success = uif.reportBindSuccessLambda()
            onCode101 = uif.reportTextUpdateLambda()
            onCode102 = uif.reportNextSuccessLambda()
            onError = uif.reportErrorLambda()
        }
    }
}
