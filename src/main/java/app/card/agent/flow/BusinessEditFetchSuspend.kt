/*
 * Fetches the business record for the owner's businessId through OpenCardApi.getBusiness and
 * returns the wrapped response unchanged to the caller.
 */
package app.card.agent.flow

import app.card.api.OpenCardApi
import app.network.RetrofitHolder
import com.fendelix.open.card.bean.BusinessB
import com.fenmerix.network.model.BaseBean

class BusinessEditFetchSuspend(private val owner: BusinessEditCallback) {
    suspend operator fun invoke(): BaseBean<BusinessB> {
        return RetrofitHolder.retrofit.create(OpenCardApi::class.java)
            .getBusiness("getBusiness", owner.businessId)
    }
}
