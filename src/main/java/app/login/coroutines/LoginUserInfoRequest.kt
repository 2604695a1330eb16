/*
 * Posts the host's params to the user-info endpoint through a UserApi service created from the
 * shared Retrofit on each call, and exceptions propagate.
 */
package app.login.coroutines

import app.login.api.UserApi
import app.network.RetrofitHolder
import com.fendelix.common.bean.UserInfoBean
import com.fenmerix.network.model.BaseBean

class LoginUserInfoRequest(private val host: LoginRequestHost) : suspend () -> BaseBean<UserInfoBean> {
    override suspend fun invoke(): BaseBean<UserInfoBean> {
        return RetrofitHolder.retrofit.create(UserApi::class.java)
            .postMemberUserInfo(host.params)
    }
}
