/*
 * Suspend request posting self.params as form fields to member/ through postMemberUpdate,
 * returning the server's BaseBean as is.
 */
package app.login.coroutines

import app.network.RetrofitHolder
import app.login.api.UserApi
import com.google.gson.JsonObject
import com.fenmerix.network.model.BaseBean

class RegisterPwdRequestCoroutine(private val self: GartaVelSearchChildRequest) :
    suspend () -> BaseBean<JsonObject> {
    override suspend fun invoke(): BaseBean<JsonObject> {
        return RetrofitHolder.retrofit.create(UserApi::class.java).postMemberUpdate(self.params)
    }
}
