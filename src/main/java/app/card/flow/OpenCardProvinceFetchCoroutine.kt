/*
 * Suspending request for the province list through an OpenCardApi built from the shared Retrofit
 * instance, passing get_province; nothing is caught, so failures reach the caller.
 */
package app.card.flow

import app.card.api.OpenCardApi
import app.net.bean.ListBean
import app.network.RetrofitHolder
import com.fendelix.open.card.bean.AddressB
import com.fenmerix.network.model.BaseBean

// 地址信息：请求省份列表。
internal class OpenCardProvinceFetchCoroutine {
    suspend operator fun invoke(): BaseBean<ListBean<AddressB>> {
        val api = RetrofitHolder.retrofit.create(OpenCardApi::class.java)
        return api.getAddressList("get_province")
    }
}
