/*
 * Suspending request step that creates the AppApi service from RetrofitHolder's shared Retrofit on
 * each call. It asks getHomeFlow for the "enumOptions" list of flow choices.
 */
package app.home.action

import app.recommend.api.AppApi
import app.net.bean.ListBean
import app.network.RetrofitHolder
import com.fendelix.mainuser.bean.HomeFlowBean
import com.fenmerix.network.model.BaseBean

/**
 * HomeFlowSelectInitializer 内的请求回调。
 * 业务：请求业务分流选项列表（enumOptions）。
 */
class HomeFlowRequestCoroutine : suspend () -> BaseBean<ListBean<HomeFlowBean>> {

    override suspend fun invoke(): BaseBean<ListBean<HomeFlowBean>> {
        return RetrofitHolder.retrofit.create(AppApi::class.java).getHomeFlow("enumOptions")
    }
}
