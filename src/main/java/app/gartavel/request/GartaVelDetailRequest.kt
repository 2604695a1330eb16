/*
 * Fetches country details using the "countryInfo" action. The key is read from the shared state
 * each time the request is invoked, so it always uses the current key.
 */
package app.gartavel.request

import app.network.RetrofitHolder
import app.person.request.api.RecordApi
import com.fendelix.person.bean.GartaVelDetailB
import com.fenmerix.network.model.BaseBean

class GartaVelDetailRequest (private val outer: GartaVelDetailRequestState) {

    suspend operator fun invoke(): BaseBean<GartaVelDetailB> {
        val requestKey = outer.requestKey

        val retrofit = RetrofitHolder.retrofit
        val api = retrofit.create(RecordApi::class.java)

        return api.getGartaVelDetail("countryInfo", requestKey)
    }
}
