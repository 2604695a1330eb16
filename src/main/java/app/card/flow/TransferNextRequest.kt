package app.card.flow

import app.card.api.OpenCardApi
import app.network.RetrofitHolder
import com.google.gson.JsonObject
import com.fenmerix.network.model.BaseBean

/**
 * Sends whatever was already added to request.partList before this call.
 */
suspend fun TransferNextRequest.invoke(): BaseBean<JsonObject> {
    val bean =
        RetrofitHolder.retrofit.create(OpenCardApi::class.java).uploadParts(request.partList)
    return bean
}
