/*
 * Requests a CountryB list by calling getCountryNames with getNetOperList on an OpenCardApi proxy
 * created per call.
 */
package app.card.flow

import app.net.bean.ListBean
import app.network.RetrofitHolder
import app.card.api.OpenCardApi
import com.fendelix.open.card.bean.CountryB
import com.fenmerix.network.model.BaseBean

suspend fun operatorListCoroutine(): BaseBean<ListBean<CountryB>> {
    return RetrofitHolder.retrofit.create(OpenCardApi::class.java).getCountryNames("getNetOperList")
}
