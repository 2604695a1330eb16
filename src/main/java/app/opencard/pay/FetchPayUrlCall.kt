/*
 * Performs the pay-URL request as a suspend function object. Each call creates an OpenCardApi
 * service from the shared Retrofit instance and sends the owner's current params.
 */
package app.opencard.pay

import app.network.RetrofitHolder
import app.card.api.OpenCardApi
import com.fendelix.open.card.bean.PayUrlBean
import com.fenmerix.network.model.BaseBean

class FetchPayUrlCall(private val owner: PayUrlRequestBuilder) : suspend () -> BaseBean<PayUrlBean> {

    override suspend fun invoke(): BaseBean<PayUrlBean> {
        return RetrofitHolder
            .retrofit
            .create(OpenCardApi::class.java)
            .requestPayUrl(owner.params)
    }

}
