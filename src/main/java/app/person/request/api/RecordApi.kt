/*
 * Declares the Retrofit service for member and country data as suspend POST calls, each sending
 * form-encoded fields to the "member/" or "country/" path under the base URL. Every call carries
 * an "act" field supplied by the caller, either as its own argument or inside a field map. Replies
 * arrive wrapped in BaseBean, and paged results are also wrapped in ListBean. In these files
 * callers get an instance through RetrofitHolder.retrofit.create(RecordApi::class.java) and await
 * the calls inside coroutines.
 */
package app.person.request.api

import app.net.bean.ListBean
import com.fendelix.common.bean.ShareDialogBean
import com.fendelix.common.bean.UserInfoBean
import com.fendelix.person.bean.ConsumeDetailB
import com.fendelix.person.bean.ConsumeRecordB
import com.fendelix.person.bean.GartaVelAllB
import com.fendelix.person.bean.GartaVelDetailB
import com.fendelix.person.bean.GartaVelHotB
import com.fendelix.person.bean.GartaVelHotChildB
import com.fendelix.person.bean.MyBillB
import com.fendelix.person.bean.PackageAllowanceB
import com.fendelix.person.bean.RechargeRecordUserB
import com.fendelix.person.bean.RoamingB
import com.fendelix.person.bean.ScoreDetailB
import com.fenmerix.network.model.BaseBean
import org.json.JSONObject
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface RecordApi {

    /**
     * 我的账单
     */
    @FormUrlEncoded
    @POST("member/")
    suspend fun getMyBill(
        @Field("act") act: String,
        @Field("page") page: String
    ): BaseBean<ListBean<MyBillB>>

    /**
     * 充值记录
     */
    @FormUrlEncoded
    @POST("member/")
    suspend fun getRechargeRecord(@FieldMap map: Map<String, String>): BaseBean<ListBean<RechargeRecordUserB>>

    /**积分明细*/
    @FormUrlEncoded
    @POST("member/")
    suspend fun getScoreDetail(@FieldMap map: Map<String, String>): BaseBean<ListBean<ScoreDetailB>>

    /**取消*/
    @FormUrlEncoded
    @POST("member/")
    suspend fun cancelPackage(
        @Field("act") actKey: String,
        @Field("optionId") optionId: String,
        @Field("packageId") packageId: String
    ): BaseBean<JSONObject>

    /**
     *  获取分享弹出框
     */
    @FormUrlEncoded
    @POST("member/")
    suspend fun getShareDialog(@Field("act") act: String): BaseBean<ShareDialogBean>

    /**
     * Sends act and typeId, and returns one ConsumeRecordB object rather than a ListBean page.
     */
    @FormUrlEncoded
    @POST("member/")
    suspend fun getConsumeRecord(
        @Field("act") actKey: String,
        @Field("typeId") id: String
    ): BaseBean<ConsumeRecordB>

    /**
     * Posts only the act field and decodes the reply into the shared UserInfoBean.
     */
    @FormUrlEncoded
    @POST("member/")
    suspend fun getUserInfo(@Field("act") act: String): BaseBean<UserInfoBean>

    /**
     * ConsumeDetailRequest passes its screen's params map here unchanged, and the consume handlers
     * then use the screen's page number to choose between replacing and appending rows.
     */
    @FormUrlEncoded
    @POST("member/")
    suspend fun getConsumeDetail(@FieldMap map: Map<String, String>): BaseBean<ListBean<ConsumeDetailB>>

    /**当前套餐的流量及语音详情*/
    @FormUrlEncoded
    @POST("member/")
    suspend fun getPackageAllowance(@Field("act") actKey: String): BaseBean<ListBean<PackageAllowanceB>>

    /**
     * From here on the calls post to "country/" rather than "member/", under the same act
     * convention.
     */
    @FormUrlEncoded
    @POST("country/")
    suspend fun getGartaVelHotChild(@FieldMap map: Map<String, String>): BaseBean<ListBean<GartaVelHotChildB>>

    /**
     * Fetches one GartaVelDetailB record, with the record's key sent in the "id" field.
     */
    @FormUrlEncoded
    @POST("country/")
    suspend fun getGartaVelDetail(
        @Field("act") actKey: String,
        @Field("id") id: String
    ): BaseBean<GartaVelDetailB>

    /**
     * Sends act together with a typeTitle field and returns one aggregate GartaVelAllB object, not
     * a paged list.
     */
    @FormUrlEncoded
    @POST("country/")
    suspend fun getGartaVelAll(
        @Field("act") actKey: String,
        @Field("typeTitle") typeTitle: String
    ): BaseBean<GartaVelAllB>

    /**
     * Only the act field is sent, and the list comes back wrapped in ListBean.
     */
    @FormUrlEncoded
    @POST("country/")
    suspend fun getGartaVelHot(@Field("act") actKey: String): BaseBean<ListBean<GartaVelHotB>>

    /**洲漫游*/
    @FormUrlEncoded
    @POST("country/")
    suspend fun getRoaming(@Field("act") actKey: String): BaseBean<ListBean<RoamingB>>
}
