/*
 * Fetches open-card records: it creates the OpenCardApi Retrofit service and calls
 * getOpenCardRecords with the request's params.
 */
package app.opencard.pay

import com.fendelix.open.card.bean.OpenCardRecordB
import com.fenmerix.network.model.BaseBean
import app.net.bean.ListBean
import app.network.RetrofitHolder
import app.card.api.OpenCardApi

class RecordRequestCoroutine(private val request: GartaVelSearchChildRequest) : suspend () -> BaseBean<ListBean<OpenCardRecordB>> {
    override suspend fun invoke(): BaseBean<ListBean<OpenCardRecordB>> {
        // request.params must be set before invoke, or the !! throws.
        return RetrofitHolder.retrofit.create(OpenCardApi::class.java)!!.getOpenCardRecords(request.params!!)
    }
}
