package app.gartavel.request

import app.network.RetrofitHolder
import app.person.request.api.RecordApi
import com.fendelix.person.bean.GartaVelAllB
import com.fenmerix.network.model.BaseBean

class GartaVelAllCountryListRequest {
    suspend operator fun invoke(): BaseBean<GartaVelAllB> {
        val retrofit = RetrofitHolder.retrofit
        val api = retrofit.create(
            RecordApi::class.java
        )
        // One unpaged call; "countryList" is the action name passed to getGartaVelAll, with an
        // empty second argument.
        return api.getGartaVelAll("countryList", "")
    }
}
