package app.card.agent.flow

import com.fenmerix.network.model.BaseBean
import app.network.RetrofitHolder
import app.network.download.ApiRequest
import app.card.api.OpenCardApi

/**
 * Sends the request's params to uploadParts through a newly created OpenCardApi.
 */
fun changeNextRequestLambda(
    request: ApiRequest<*>,
): suspend () -> BaseBean<com.google.gson.JsonObject> = {
    RetrofitHolder.retrofit.create(OpenCardApi::class.java).uploadParts(request.partList)
}
