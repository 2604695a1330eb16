/*
 * Posts the request's part list to the postMemberParts endpoint and returns the parsed response.
 */
package app.personal.request

import app.api2.AppApi
import app.network.RetrofitHolder
import app.network.download.ApiRequest
import com.google.gson.JsonObject
import com.fenmerix.network.model.BaseBean

suspend fun UserRequestFetch(request: ApiRequest<*>): BaseBean<JsonObject> {
    // A new AppApi proxy is created on each call from the shared Retrofit instance.
    val api = RetrofitHolder.retrofit.create(AppApi::class.java)
    return api.postMemberParts(request.partList)
}
