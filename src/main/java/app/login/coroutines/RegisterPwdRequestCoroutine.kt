package app.login.coroutines

import app.network.RetrofitHolder
import app.login.api.UserApi
import c.k.c.l
import com.fenmerix.network.model.BaseBean

class RegisterPwdRequestCoroutine(private val self: GartaVelSearchChildRequest) :
    suspend () -> BaseBean<l> {
    override suspend fun invoke(): BaseBean<l> {
        // self.params is the whole form posted to member/; this call adds nothing to it.
        return RetrofitHolder.retrofit.create(UserApi::class.java).postMemberUpdate(self.params)
    }
}
