package app.card.flow

import app.card.api.OpenCardApi
import app.net.bean.ListBean
import app.network.RetrofitHolder
import com.fendelix.open.card.bean.CountryB
import com.fenmerix.network.model.BaseBean

class MendReasonFetch {
    suspend operator fun invoke(): BaseBean<ListBean<CountryB>> {
        // Reuses getCountryList with action "getMendReason"; items come back typed as
        // CountryB.
        return RetrofitHolder.retrofit.create(OpenCardApi::class.java)
            .getCountryList("getMendReason")
    }
}
