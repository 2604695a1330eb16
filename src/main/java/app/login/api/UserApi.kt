/*
 * Retrofit interface for the login module's POST endpoints under member/ and user/, resolved
 * against the Retrofit base URL. Every method is a suspend function, so callers must run it from a
 * coroutine. Each method is form-encoded. Methods take either fixed named fields or a caller-built
 * FieldMap. Each returns BaseBean, wrapping a JsonObject or, for postMemberUserInfo, a
 * UserInfoBean.
 */
package app.login.api

import com.google.gson.JsonObject
import com.fendelix.common.bean.UserInfoBean
import com.fenmerix.network.model.BaseBean
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * 登陆接口
 */
interface UserApi {

    /**
     * Retrofit URL-encodes the path value into "{path}/", so a slash inside it is escaped rather
     * than starting a new segment.
     */
    @POST("{path}/")
    @FormUrlEncoded
    suspend fun postToPath(
        @Path("path") path: String,
        @Field("act") act: String,
        @Field("code") code: String,
        @Field("account") account: String,
        @Field("style") style: String
    ): BaseBean<JsonObject>


    /**
     * 发送短信接口
     */
    @POST("member/")
    @FormUrlEncoded
    suspend fun postMemberCode(
        @Field("act") act: String,
        @Field("account") account: String,
        @Field("style") style: String
    ): BaseBean<JsonObject>

    /**
     * 登录短信验证码接口
     */
    @POST("user/")
    @FormUrlEncoded
    suspend fun postUserCode(
        @Field("act") act: String,
        @Field("account") account: String,
        @Field("style") style: String
    ): BaseBean<JsonObject>

    /**
     * 修改密码
     */
    @POST("member/")
    @FormUrlEncoded
    suspend fun postMemberPassword(
        @Field("act") act: String,
        @Field("password") pwd: String,
        @Field("code") code: String,
        @Field("account") account: String
    ): BaseBean<JsonObject>


    /**
     * 登陆、注册
     */
    @POST("member/")
    @FormUrlEncoded
    suspend fun postMemberUserInfo(@FieldMap map: Map<String, String>): BaseBean<UserInfoBean>

    /**
     * The field names and values sent come entirely from the caller's map.
     */
    @POST("user/")
    @FormUrlEncoded
    suspend fun postUserQuery(@FieldMap map: Map<String, String>): BaseBean<JsonObject>

    @POST("user/")
    @FormUrlEncoded
    suspend fun postUserUpdate(@FieldMap map: Map<String, String>): BaseBean<JsonObject>

    /**
     * 注册下的修改密码
     */
    @POST("member/")
    @FormUrlEncoded
    suspend fun postMemberUpdate(@FieldMap map: Map<String, String>): BaseBean<JsonObject>
}
