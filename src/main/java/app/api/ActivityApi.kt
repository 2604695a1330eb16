/*
 * Declares one Retrofit suspend call: a form-encoded POST to activity/ with act and appType
 * fields, answered as a wrapped JsonObject.
 */
package app.api

import com.google.gson.JsonObject
import com.fenmerix.network.model.BaseBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ActivityApi {

    @POST("activity/")
    @FormUrlEncoded
    suspend fun postActivity(
        @Field("act") act:String
        ,@Field("appType") appType:String):BaseBean<JsonObject>
}
