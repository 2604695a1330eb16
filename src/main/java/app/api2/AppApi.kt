/*
 * Declares Retrofit suspend endpoints that POST form-encoded or multipart bodies, picking the
 * server operation with an "act" field. Relative paths resolve against the Retrofit base URL.
 * postUrl and fetchRechargeUser instead take a full @Url that replaces that path. Most calls
 * return a raw BaseBean<JsonObject> for callers to parse; fetchRechargeUser and fetchNotice return
 * typed ListBean lists.
 */
package app.api2

import app.net.bean.ListBean
import com.google.gson.JsonObject
import com.fendelix.common.bean.NoticeB
import com.fendelix.common.bean.RechargeUserB
import com.fenmerix.network.model.BaseBean
import okhttp3.MultipartBody
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

/**
 * Retrofit 接口
 */
interface AppApi {

    /**
     * 动态传入 Url 提交请求
     */
    @FormUrlEncoded
    @POST
    suspend fun postUrl(
        @Url url: String,
        @FieldMap map: Map<String, String>
    ): BaseBean<JsonObject>

    /**
     * Sends only the act field to member/, so the server action must need no further parameters.
     */
    @FormUrlEncoded
    @POST("member/")
    suspend fun postMember(
        @Field("act") act: String,
    ): BaseBean<JsonObject>

    /**
     * 在线客服
     */
    @FormUrlEncoded
    @POST("kefu/api/app/")
    suspend fun postKefu(
        @Field("act") act: String,
    ): BaseBean<JsonObject>

    /**
     * The "." path resolves to the base URL's own directory rather than a subpath.
     */
    @FormUrlEncoded
    @POST(".")
    suspend fun postIndex(
        @Field("act") act: String
    ): BaseBean<JsonObject>

    @FormUrlEncoded
    @POST("operate/")
    suspend fun postOperate(
        @Field("act") act: String
    ): BaseBean<JsonObject>

    /**
     * 提交所有的参数
     */
    @Multipart
    @POST("member/")
    suspend fun postMemberParts(
        @Part parts: List<MultipartBody.Part>
    ): BaseBean<JsonObject>


    /**
     * 充值 获取用户列表
     */
    @FormUrlEncoded
    @POST
    suspend fun fetchRechargeUser(
        @Url url: String,
        @Field("act") act: String
    ): BaseBean<ListBean<RechargeUserB>>



    /**
     * Multipart to user/; any act value has to be carried inside the supplied parts.
     */
    @Multipart
    @POST("user/")
    suspend fun postUserParts(
        @Part parts: List<MultipartBody.Part>
    ): BaseBean<JsonObject>

    /**
     * Same kefu endpoint as postKefu, with a kefuCode field added.
     */
    @FormUrlEncoded
    @POST("kefu/api/app/")
    suspend fun postKefuCode(
        @Field("act") act: String,
        @Field("kefuCode") kefuCode: String
    ): BaseBean<JsonObject>


    /**
     * The page number travels as a string form field; NoticeListFetch passes ui.pageIndex here.
     */
    @FormUrlEncoded
    @POST(".")
    suspend fun fetchNotice(
        @Field("act") act: String,
        @Field("page") page: String
    ): BaseBean<ListBean<NoticeB>>
}
