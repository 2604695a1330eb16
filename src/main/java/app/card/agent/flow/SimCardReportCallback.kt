package app.card.agent.flow

import com.fendelix.open.card.agent.OpenCardSIMCardMainUIF
import com.fendelix.open.card.bean.AgentSimCardReportBean
import app.network.download.RequestBuilder

class SimCardReportCallback(val uif: OpenCardSIMCardMainUIF) :
    Function1<RequestBuilder<AgentSimCardReportBean>, Unit> {
    /**
     * Wires every hook of the report request, and hands each handler this callback so it can reach
     * the fragment.
     */
    override fun invoke(builder: RequestBuilder<AgentSimCardReportBean>) {
        builder.apply {
            onStart(SimCardInfoRequest())
            onSuccess(ReportBindSuccess(this@SimCardReportCallback))
            // These three are assigned as properties, while start and success go through builder
            // calls.
            onFinish = ReportTextUpdate(this@SimCardReportCallback)
            onCancel = ReportNextSuccess(this@SimCardReportCallback)
            onError = ReportError(this@SimCardReportCallback)
        }
    }
}
