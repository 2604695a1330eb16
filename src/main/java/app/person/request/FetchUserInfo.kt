/*
 * Requests user info from RecordApi through the shared Retrofit instance, passing the fixed
 * argument "useInfo".
 */
package app.person.request

import app.network.RetrofitHolder
import app.person.request.api.RecordApi
import com.fendelix.common.bean.UserInfoBean
import com.fenmerix.network.model.BaseBean

/**
 * 请求用户信息
 */
suspend fun FetchUserInfo(): BaseBean<UserInfoBean> {
    return RetrofitHolder.retrofit.create(RecordApi::class.java)
        .getUserInfo("useInfo")
}
