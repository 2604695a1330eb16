/*
 * Retrofit declarations of the two convenience-service calls. Both are form-encoded POSTs to
 * member/, and every field, act included, comes from the caller's map.
 */
package app.convenience

import app.net.bean.ListBean
import com.fendelix.common.bean.ConvenienceServicesB
import com.fendelix.common.bean.TypeB
import com.fenmerix.network.model.BaseBean
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 便民服务：类型列表（act=getYapTypeList）与订单列表（act=getYapApplyList, page, orderType, status）
 */
interface ConvenienceApi {

    /**
     * Called from ConvenienceTypesRequest's request step.
     */
    @FormUrlEncoded
    @POST("member/")
    suspend fun fetchTypes(@FieldMap map: Map<String, String>): BaseBean<ListBean<TypeB>>

    /**
     * Called by ConvenienceOrdersRequest with a map whose page field it also reads back.
     */
    @FormUrlEncoded
    @POST("member/")
    suspend fun fetchOrders(@FieldMap map: Map<String, String>): BaseBean<ListBean<ConvenienceServicesB>>
}
