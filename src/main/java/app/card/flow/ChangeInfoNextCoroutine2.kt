package app.card.flow

import app.network.RetrofitHolder
import app.network.download.ApiRequest
import app.card.api.OpenCardApi
import com.fenmerix.network.model.BaseBean

suspend fun changeInfoNextCoroutine2(request: ApiRequest<*>): BaseBean<com.google.gson.JsonObject> {
    // Creates the OpenCardApi proxy per call and sends request.partList to uploadParts.
    return RetrofitHolder.retrofit.create(OpenCardApi::class.java).uploadParts(request.partList)
}
