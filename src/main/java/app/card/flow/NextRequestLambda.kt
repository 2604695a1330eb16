/*
 * Uploads the part list of the ApiRequest given to the constructor through
 * OpenCardApi.uploadParts, creating the API proxy per call, and returns the JSON response as
 * received.
 */
package app.card.flow

import app.card.api.OpenCardApi
import app.network.RetrofitHolder
import app.network.download.ApiRequest
import com.google.gson.JsonObject
import com.fenmerix.network.model.BaseBean

class NextRequestLambda(private val params: ApiRequest<*>) {
    suspend operator fun invoke(): BaseBean<JsonObject> {
        val openCardApi: OpenCardApi =
            RetrofitHolder.retrofit.create<OpenCardApi>(OpenCardApi::class.java)
        return openCardApi.uploadParts(params.partList)

    }
}
