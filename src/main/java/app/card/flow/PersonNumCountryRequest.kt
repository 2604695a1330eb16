/*
 * Requests country names from OpenCardApi.getCountryNames with the act "getCountry". Returns the
 * wrapped list unchanged, in the same type that PersonNumCountryResult.invoke takes.
 */
package app.card.flow

import app.card.api.OpenCardApi
import app.net.bean.ListBean
import app.network.RetrofitHolder
import com.fendelix.open.card.bean.CountryB
import com.fenmerix.network.model.BaseBean

suspend fun PersonNumCountryRequest.invoke(): BaseBean<ListBean<CountryB>> {
    //获取国家信息
    val getCountry = RetrofitHolder.retrofit.create(OpenCardApi::class.java).getCountryNames("getCountry")
    return getCountry
}
