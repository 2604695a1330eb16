/*
 * Requests the package list from the card API, built from the shared Retrofit instance, with a
 * fixed action name; callers must invoke it from a coroutine.
 */
package app.card.flow

import app.card.api.OpenCardApi
import app.net.bean.ListBean
import app.network.RetrofitHolder
import com.fendelix.open.card.bean.PackageB
import com.fenmerix.network.model.BaseBean

class AgentShopListFetch {
    suspend operator fun invoke(): BaseBean<ListBean<PackageB>> {
        val api = RetrofitHolder.retrofit.create(OpenCardApi::class.java)
        return api.getPackagesList("getHallList")
    }
}
