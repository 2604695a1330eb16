/*
 * Fetches business settings by calling the OpenCardApi action "getBusiness" with the holder's
 * businessId and returns the wrapped response as is.
 */
package app.card.flow

import app.card.api.OpenCardApi
import app.network.RetrofitHolder
import com.fendelix.open.card.bean.BusinessB
import com.fenmerix.network.model.BaseBean

class BusinessEditFetch(private val p: ChangeInfoBusinessHolder) {
    suspend operator fun invoke(): BaseBean<BusinessB> {
        return RetrofitHolder.retrofit.create(OpenCardApi::class.java)
            .getBusiness("getBusiness", p.businessId)
    }
}
