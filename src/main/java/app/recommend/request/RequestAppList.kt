/*
 * Creates AppApi from the shared Retrofit instance and fetches the "apkList" page matching
 * ui.page.
 */
package app.recommend.request

import app.net.bean.ListBean
import app.network.RetrofitHolder
import app.recommend.api.AppApi
import com.fendelix.mainuser.bean.AppRecommendB
import com.fenmerix.network.model.BaseBean

suspend fun GartaVelSearchChildRequest.requestAppList(): BaseBean<ListBean<AppRecommendB>> {
    return RetrofitHolder.retrofit.create(AppApi::class.java)
        .getAppRecommend("apkList", ui.page.toString())
}
