/*
 * Performs the password registration call: builds a UserApi from the shared Retrofit instance and
 * posts the context's params to postMemberUpdate.
 */
package app.login

import app.login.api.UserApi
import app.network.RetrofitHolder
import com.google.gson.JsonObject
import com.fenmerix.network.model.BaseBean

internal class RegisterPwdRequestBlock(
    private val registerPwdContext: RegisterPwdRequestContext
) : suspend () -> BaseBean<JsonObject> {
    override suspend fun invoke(): BaseBean<JsonObject> {
        return RetrofitHolder.retrofit.create(UserApi::class.java)
            .postMemberUpdate(registerPwdContext.params);
    }
}
