/*
 * Creates an AppApi service from the shared Retrofit instance and calls postIndex with
 * getAgreementUrl, returning the JSON body wrapper unchanged.
 */
package app.person.setting

import app.api2.AppApi
import app.network.RetrofitHolder
import com.google.gson.JsonObject
import com.fenmerix.network.model.BaseBean

class AgreementUrlFetchCoroutine : suspend () -> BaseBean<JsonObject> {

    override suspend fun invoke(): BaseBean<JsonObject> {
        val api = RetrofitHolder.retrofit
            .create(AppApi::class.java)
        val postApi = api.postIndex("getAgreementUrl")
        return postApi
    }
}
