/*
 * Builds the API interface from the shared Retrofit instance on every call, then calls
 * getFixedBusiness with two literal arguments and returns its wrapped list response.
 */
package app.home.action

import app.recommend.api.AppApi
import app.network.RetrofitHolder
import app.net.bean.ListBean
import com.fendelix.common.bean.FixedBusinessB
import com.fenmerix.network.model.BaseBean

class HomeChildIncomingCallStatusCall {
    suspend operator fun invoke(): BaseBean<ListBean<FixedBusinessB>> {
        val api = RetrofitHolder.retrofit.create(AppApi::class.java)

        return api.getFixedBusiness("hasSetService", "1")
    }
}
