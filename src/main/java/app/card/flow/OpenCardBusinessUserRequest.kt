/*
 * Sends the request source's partList via OpenCardApi.uploadParts, which is built from the shared
 * Retrofit on every invocation, and returns the parsed BaseBean reply to the suspending caller.
 */
package app.card.flow

import app.card.api.OpenCardApi
import app.network.RetrofitHolder
import com.fenmerix.network.model.ApiPayload
import app.network.download.ApiRequest
import com.fenmerix.network.model.BaseBean

class OpenCardBusinessUserRequest(private val requestSource: ApiRequest<*>) {

    suspend operator fun invoke(): BaseBean<ApiPayload> {
        val result = RetrofitHolder.retrofit.create(OpenCardApi::class.java)
            .uploadParts(requestSource.partList)
        return result
    }
}
