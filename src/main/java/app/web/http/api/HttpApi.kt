/*
 * Retrofit suspend endpoints: two generic calls send a string map to any given URL, as query
 * parameters or form fields, and return raw JSON.
 */
package app.web.http.api

import com.fendelix.web.bean.H5Bean
import com.fenmerix.network.model.BaseBean
import org.json.JSONObject
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface HttpApi {

    @GET
    suspend fun getJson(@Url url: String, @QueryMap argMap: Map<String, String>): JSONObject

    @FormUrlEncoded
    @POST
    suspend fun postForm(@Url url: String, @FieldMap argMap: Map<String, String>): JSONObject

    /**
     * Posts three form fields to updateHtml/, resolved against the Retrofit base URL.
     */
    @FormUrlEncoded
    @POST("updateHtml/")
    suspend fun updateHtml(
        @Field("act") act: String,
        @Field("h5_version") version: String,
        @Field("h5_model") module: String,
    ): BaseBean<H5Bean>
}
