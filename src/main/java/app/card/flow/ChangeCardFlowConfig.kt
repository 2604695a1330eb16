/*
 * Fills every hook of a request builder whose result is a ListBean of CountryB. The start, fetch,
 * success, code 101 to 104 and error hooks each get their own small handler object, and all of
 * them except the fetch receive this config.
 */
package app.card.flow

import app.net.bean.ListBean
import app.network.download.RequestBuilder
import com.fendelix.open.card.ChangeCardBusinessUIF
import com.fendelix.open.card.bean.CountryB

class ChangeCardFlowConfig(val changeCardUi: ChangeCardBusinessUIF) :
    (RequestBuilder<ListBean<CountryB>>) -> Unit {

    override fun invoke(builder: RequestBuilder<ListBean<CountryB>>) {
        builder.onStart = ChangeCauseLoader(this)::invoke
        builder.request = MendReasonFetch()::invoke
        builder.success = ChangeCardCauseHandler(this)::invoke
        builder.onCode101 = ChangeCauseCallback(this)
        builder.onCode102 = ChangeCauseCoroutine(this)::invoke
        builder.onCode103 = ChangeCardCauseCallback(this)::invoke
        // A new handler is built on each code-104 callback, and it gets that call's argument
        // together with this config.
        builder.onCode104 = { ChangeCardCauseContinuation(this, it) }
        builder.onError = RequestCauseErrorHandler(this)::invoke
    }
}
