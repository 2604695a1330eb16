/*
 * Fetches home-child data by calling getHomeChild with "indexDate" and "0", creating a fresh
 * AppApi proxy on each call.
 */
package app.home.action

import app.recommend.api.AppApi
import app.network.RetrofitHolder
import com.fendelix.mainuser.bean.HomeChildB
import com.fenmerix.network.model.BaseBean

class HomeChildRequestCoroutine {
    suspend operator fun invoke(): BaseBean<HomeChildB> {
        return RetrofitHolder.retrofit.create(AppApi::class.java)
            .getHomeChild("indexDate", "0")
    }
}
