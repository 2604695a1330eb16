/*
 * Requests the country list with the action getNetOperList, through a card API proxy that the
 * shared Retrofit client builds on each call.
 */
package app.card.flow

import app.card.api.OpenCardApi
import app.net.bean.ListBean
import app.network.RetrofitHolder
import com.fendelix.open.card.bean.CountryB
import com.fenmerix.network.model.BaseBean

internal class TransferOperatorRequest {
    suspend operator fun invoke(): BaseBean<ListBean<CountryB>> {
        return RetrofitHolder.retrofit
            .create(OpenCardApi::class.java)
            .getCountryNames("getNetOperList")
    }
}
