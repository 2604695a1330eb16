/*
 * Suspending fetch of customer service details: it builds an AppApi from the shared Retrofit
 * instance and posts the fixed getCode argument.
 */
package app.card.flow

import com.google.gson.JsonObject
import app.util.AppUtils
import app.api2.AppApi
import app.network.RetrofitHolder
import com.fenmerix.network.model.BaseBean

// 在线客服：请求客服信息（getCode）。
internal class OpenCardOnlineServiceFetchCoroutine {
    suspend operator fun invoke(): BaseBean<JsonObject> {
        val api = RetrofitHolder.retrofit.create(AppApi::class.java)
        return api.postKefu("getCode")
    }
}
