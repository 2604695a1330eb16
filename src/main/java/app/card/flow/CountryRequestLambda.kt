/*
 * Requests the country list through OpenCardApi.getCountries with the fixed arguments getCountry
 * and nationality, building a new API proxy from the shared Retrofit on each call.
 */
package app.card.flow

import app.card.api.OpenCardApi
import app.net.bean.ListBean
import app.network.RetrofitHolder
import com.fendelix.open.card.bean.CountryB
import com.fenmerix.network.model.BaseBean

class CountryRequestLambda {
    suspend operator fun invoke(): BaseBean<ListBean<CountryB>> {
        val openCardApi: OpenCardApi =
            RetrofitHolder.retrofit.create<OpenCardApi>(OpenCardApi::class.java)
        return openCardApi.getCountries("getCountry", "nationality")

    }
}
