/*
 * Declares Retrofit suspend calls for the member and recommendation endpoints, each sent as a
 * form-encoded POST. Every call passes an "act" field that picks the server operation, plus its
 * own extra fields. Paths resolve against the Retrofit base URL. Responses come wrapped in
 * BaseBean.
 */
package app.recommend.api

import com.google.gson.JsonObject
import app.net.bean.ListBean
import com.fendelix.common.bean.FixedBusinessB
import com.fendelix.mainuser.bean.AppRecommendB
import com.fendelix.mainuser.bean.HomeChildB
import com.fendelix.mainuser.bean.HomeFlowBean
import com.fendelix.mainuser.bean.VerifiedB
import com.fenmerix.network.model.BaseBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AppApi {
    @FormUrlEncoded
    @POST("member/")
    suspend fun getVerified(@Field("act") act: String): BaseBean<VerifiedB>

    @FormUrlEncoded
    @POST(".")
    suspend fun getHomeChild(
        @Field("act") act: String,
        @Field("agentid") agentId: String
    ): BaseBean<HomeChildB>

    @FormUrlEncoded
    @POST("member/")
    suspend fun getHomeFlow(
        @Field("act") act: String
    ): BaseBean<ListBean<HomeFlowBean>>

    @FormUrlEncoded
    @POST("member/")
    suspend fun getFixedBusiness(
        @Field("act") act: String,
        @Field("isIndex") isIndex: String
    ): BaseBean<ListBean<FixedBusinessB>>

    /**
     * The page number travels as a string; requestAppList passes ui.page here.
     */
    @FormUrlEncoded
    @POST(".")
    suspend fun getAppRecommend(
        @Field("act") act: String,
        @Field("page") page: String
    ): BaseBean<ListBean<AppRecommendB>>

    @FormUrlEncoded
    @POST("member/")
    suspend fun updateMember(
        @Field("act") act: String,
        @Field("id") id: String,
        @Field("name") name: String
    ): BaseBean<JsonObject>

    @FormUrlEncoded
    @POST("member/")
    suspend fun updateServiceStatus(
        @Field("act") act: String,
        @Field("status") status: String,
        @Field("servicesId") id: String
    ): BaseBean<JsonObject>
}
