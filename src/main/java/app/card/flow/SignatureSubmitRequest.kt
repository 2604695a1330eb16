package app.card.flow

import app.card.api.OpenCardApi
import app.network.RetrofitHolder
import app.network.download.ApiRequest
import com.google.gson.JsonObject
import com.fenmerix.network.model.BaseBean

class SignatureSubmitRequest(private val source: ApiRequest<*>) {

    /**
     * partList is read on every invocation and goes to postParts.
     */
    suspend operator fun invoke(): BaseBean<JsonObject> {
        return RetrofitHolder.retrofit.create(OpenCardApi::class.java).uploadParts(source.partList)
    }
}
