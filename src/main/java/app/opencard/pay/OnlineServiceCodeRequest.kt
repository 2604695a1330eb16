/*
 * Request step for the online-service code: it creates the AppApi service from the shared Retrofit
 * instance and posts the owner's record.kefuCode value with the "getCode" action.
 */
package app.opencard.pay

import com.fenmerix.network.model.ApiPayload
import app.network.RetrofitHolder
import app.api2.AppApi
import com.fenmerix.network.model.BaseBean

internal class OnlineServiceCodeRequest(private val owner: RecordRequestBuilder) : RequestCall<BaseBean<ApiPayload>> {
    override suspend fun invoke(): BaseBean<ApiPayload> {
        val service = RetrofitHolder.retrofit.create(AppApi::class.java)
        val param = owner.record.kefuCode
        return service.postKefuCode("getCode", param)
    }
}
