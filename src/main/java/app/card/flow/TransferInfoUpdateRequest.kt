/*
 * Suspend request that creates an OpenCardApi client from RetrofitHolder.retrofit, uploads the
 * request's partList and returns the server's BaseBean response.
 */
package app.card.flow

import app.card.api.OpenCardApi
import app.network.RetrofitHolder
import app.network.download.ApiRequest
import com.fenmerix.network.model.ApiPayload
import com.fenmerix.network.model.BaseBean

class TransferInfoUpdateRequest(val owner: ApiRequest<*>) : suspend () -> BaseBean<ApiPayload> {

    override suspend fun invoke(): BaseBean<ApiPayload> {
        return RetrofitHolder.retrofit.create(OpenCardApi::class.java)
            .uploadParts(this.owner.partList)
    }
}
