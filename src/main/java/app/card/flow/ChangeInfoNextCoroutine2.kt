package app.card.flow

import app.network.RetrofitHolder
import app.network.download.ApiRequest
import app.card.api.OpenCardApi
import com.fenmerix.network.model.BaseBean
import com.google.gson.JsonObject

suspend fun changeInfoNextCoroutine2(request: ApiRequest): BaseBean<JsonObject> {
    // Creates the OpenCardApi proxy per call and sends request.params() to getPayList.
    return RetrofitHolder.getRetrofit().create(OpenCardApi::class.java).getPayList(request.params())
}
