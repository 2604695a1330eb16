/*
 * Posts a "getCode" request with the outer object's phone and actType through a UserApi service
 * created on each call, and returns the server's envelope unchanged.
 */
package app.login.coroutines

import app.login.api.UserApi
import app.network.RetrofitHolder
import com.fenmerix.network.model.ApiPayload
import com.fenmerix.network.model.BaseBean

class RegisterCodeFetchCall(private val host: ChangeInfoBusinessHolder) : suspend () -> BaseBean<ApiPayload> {
    override suspend fun invoke(): BaseBean<ApiPayload> {
        return RetrofitHolder.retrofit.create(UserApi::class.java)
            .postMemberCode("getCode", host.outer.phone, host.outer.actType)
    }
}
