/*
 * Suspending request that uploads the source's partList through OpenCardApi.uploadParts and
 * returns the BaseBean reply. A new API proxy is created from the shared Retrofit instance on each
 * call.
 */
package app.card.flow

import app.card.api.OpenCardApi
import app.network.RetrofitHolder
import com.fenmerix.network.model.ApiPayload
import app.network.download.ApiRequest
import com.fenmerix.network.model.BaseBean

class OpenCardActiveRequest(private val requestSource: ApiRequest<*>) {

    suspend operator fun invoke(): BaseBean<ApiPayload> {
        val result = RetrofitHolder.retrofit.create(OpenCardApi::class.java)
            .uploadParts(requestSource.partList)
        return result
    }
}
