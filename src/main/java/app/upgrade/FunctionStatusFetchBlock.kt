/*
 * Fetches business function status by posting the operation name getBusinessStatus through the
 * shared Retrofit instance, and returns the wrapped JSON response unchanged.
 */
package app.upgrade

import app.api2.AppApi
import app.network.RetrofitHolder
import com.google.gson.JsonObject
import com.fenmerix.network.model.BaseBean

class FunctionStatusFetchBlock : (suspend () -> BaseBean<JsonObject>){

    override suspend fun invoke(): BaseBean<JsonObject> {
        val api = RetrofitHolder.retrofit
            .create(AppApi::class.java)
        return api.postOperate("getBusinessStatus")
    }

}
