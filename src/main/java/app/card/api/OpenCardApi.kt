/*
 * Declares the card-opening server calls as a Retrofit interface of suspend functions, so each
 * call must run inside a coroutine. Every request is a POST, to "operate/" or to "address/". The
 * server action is chosen by an "act" form field, or by an entry in a caller-built field map.
 * Replies come wrapped in BaseBean, holding a typed bean, a ListBean of beans, or a raw
 * JsonObject.
 */
package app.card.api

import app.net.bean.ListBean
import com.google.gson.JsonObject
import com.fendelix.open.card.bean.AddressB
import com.fendelix.open.card.bean.AgentSimCardBean
import com.fendelix.open.card.bean.AgentSimCardReportBean
import com.fendelix.open.card.bean.BusinessB
import com.fendelix.open.card.bean.CountryB
import com.fendelix.open.card.bean.ItalyCityBean
import com.fendelix.open.card.bean.OpenCardRecordB
import com.fendelix.open.card.bean.OpenCardSimNumberBean
import com.fendelix.open.card.bean.PackageB
import com.fendelix.open.card.bean.PayUrlBean
import com.fendelix.open.card.bean.PersonInfoB
import com.fendelix.open.card.bean.SignatureImgBean
import com.fenmerix.network.model.BaseBean
import okhttp3.MultipartBody
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Retrofit builds the implementation at runtime and resolves each relative path against the base
 * URL of the Retrofit instance that creates it.
 */
interface OpenCardApi {

    /**
     * Besides act, sends a type field, and returns the same country list shape as getCountryNames
     * and getCountryList.
     */
    @FormUrlEncoded
    @POST("operate/")
    suspend fun getCountries(
        @Field("act") act: String,
        @Field("type") type: String
    ): BaseBean<ListBean<CountryB>>

    @FormUrlEncoded
    @POST("operate/")
    suspend fun getCountryNames(
        @Field("act") act: String
    ): BaseBean<ListBean<CountryB>>

    /**
     * This is the only multipart call and it has no act parameter, so every value the request
     * carries, whether text or file, must be in the caller's parts.
     */
    @Multipart
    @POST("operate/")
    suspend fun uploadParts(@Part parts: List<MultipartBody.Part>):
            BaseBean<JsonObject>


    @FormUrlEncoded
    @POST("operate/")
    suspend fun getPersonInfo(
        @Field("act") act: String,
        @Field("cf") cf: String,
    ): BaseBean<PersonInfoB>

    /**
     * Gives the same result type as getPersonInfo, but looks the person up by the record id, sent
     * as the "recordId" field.
     */
    @FormUrlEncoded
    @POST("operate/")
    suspend fun getPersonInfoByRecord(
        @Field("act") act: String,
        @Field("recordId") id: String
    ): BaseBean<PersonInfoB>

    @FormUrlEncoded
    @POST("operate/")
    suspend fun getBusiness(
        @Field("act") act: String,
        @Field("recordId") id: String
    ): BaseBean<BusinessB>

    @FormUrlEncoded
    @POST("operate/")
    suspend fun submitForm(@FieldMap map: Map<String, String>):
            BaseBean<JsonObject>


    @FormUrlEncoded
    @POST("operate/")
    suspend fun getSignatureImg(
        @Field("act") act: String,
        @Field("recordId") id: String
    ): BaseBean<SignatureImgBean>

    @FormUrlEncoded
    @POST("operate/")
    suspend fun submitMap(@FieldMap map: Map<String, String>):
            BaseBean<JsonObject>

    @FormUrlEncoded
    @POST("operate/")
    suspend fun getSimNumber(
        @Field("act") act: String,
        @Field("cf") cf: String,
    ): BaseBean<OpenCardSimNumberBean>

    /**
     * Act and any filter or paging fields all come through the map, and the reply is a list of
     * records.
     */
    @FormUrlEncoded
    @POST("operate/")
    suspend fun getOpenCardRecords(@FieldMap map: Map<String, String>): BaseBean<ListBean<OpenCardRecordB>>


    /**
     * Goes to "address/" rather than "operate/" and narrows the result by the province field.
     */
    @FormUrlEncoded
    @POST("address/")
    suspend fun getAddresses(
        @Field("act") act: String,
        @Field("province") province: String
    ): BaseBean<ListBean<AddressB>>


    /**
     * 所有地址
     */
    @FormUrlEncoded
    @POST("address/")
    suspend fun getAddressList(
        @Field("act") act: String
    ): BaseBean<ListBean<AddressB>>

    /**
     * Has the same signature as getPackages, so only the act value decides which package list the
     * server sends back.
     */
    @FormUrlEncoded
    @POST("operate/")
    suspend fun getPackagesList(
        @Field("act") act: String
    ): BaseBean<ListBean<PackageB>>


    @FormUrlEncoded
    @POST("operate/")
    suspend fun getPackages(
        @Field("act") act: String
    ): BaseBean<ListBean<PackageB>>

    @FormUrlEncoded
    @POST("operate/")
    suspend fun getAgentSimCards(@FieldMap map: Map<String, String>): BaseBean<ListBean<AgentSimCardBean>>

    @FormUrlEncoded
    @POST("operate/")
    suspend fun getAgentSimCardReport(
        @Field("act") act: String
    ): BaseBean<AgentSimCardReportBean>

    /**
     * Returns one PackageB instead of a list.
     */
    @FormUrlEncoded
    @POST("operate/")
    suspend fun getPackage(
        @Field("act") act: String
    ): BaseBean<PackageB>

    /**
     * Sends phone, nums and recordId; submitCode sends the same fields plus a code.
     */
    @FormUrlEncoded
    @POST("operate/")
    suspend fun submitNumbers(
        @Field("act") act: String,
        @Field("phone") phone: String,
        @Field("nums") nums: String,
        @Field("recordId") recordId: String
    ): BaseBean<JsonObject>

    @FormUrlEncoded
    @POST("operate/")
    suspend fun submitHall(
        @Field("act") act: String,
        @Field("hallId") hallId: String
    ): BaseBean<JsonObject>

    /**
     * nums may be null, and Retrofit then leaves that field out of the form body.
     */
    @FormUrlEncoded
    @POST("operate/")
    suspend fun recharge(
        @Field("act") act: String,
        @Field("recordId") recordId: String,
        @Field("rechargeCard") rechargeCard: String,
        @Field("nums") nums: String?
    ): BaseBean<JsonObject>

    /**
     * The caller's map, act included, is sent as form fields, and a PayUrlBean comes back.
     */
    @FormUrlEncoded
    @POST("operate/")
    suspend fun requestPayUrl(@FieldMap map: Map<String, String>): BaseBean<PayUrlBean>

    @FormUrlEncoded
    @POST("operate/")
    suspend fun getCountryList(
        @Field("act") act: String
    ): BaseBean<ListBean<CountryB>>

    @FormUrlEncoded
    @POST("operate/")
    suspend fun confirmRecord(
        @Field("act") act: String,
        @Field("recordId") recordId: String
    ): BaseBean<JsonObject>


    @FormUrlEncoded
    @POST("operate/")
    suspend fun submitCode(
        @Field("act") act: String,
        @Field("phone") phone: String,
        @Field("nums") nums: String,
        @Field("recordId") recordId: String,
        @Field("code") code: String
    ): BaseBean<JsonObject>


    /**
     * Returns raw JSON instead of a typed bean, so the caller has to pick the fields out itself.
     */
    @FormUrlEncoded
    @POST("operate/")
    suspend fun getPostAddress(
        @Field("act") act: String,
        @Field("recordId") id: String
    ): BaseBean<JsonObject>

    /**
     * 获取城市列表
     */
    @FormUrlEncoded
    @POST("operate/")
    suspend fun getItalyCities(
        @Field("act") act: String,
        @Field("key") key: String
    ): BaseBean<ListBean<ItalyCityBean>>

}
