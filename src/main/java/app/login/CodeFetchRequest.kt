/*
 * Builds a UserApi from the shared Retrofit instance on every call and posts getCode with the
 * owner UI's phone and action type, read at call time.
 */
package app.login

import app.login.api.UserApi
import app.network.RetrofitHolder
import com.google.gson.JsonObject
import com.fenmerix.network.model.BaseBean

class CodeFetchRequest(private val owner: OpenCardBusinessOwner) : suspend () -> BaseBean<JsonObject> {
    override suspend fun invoke(): BaseBean<JsonObject> {
        return RetrofitHolder.retrofit.create(UserApi::class.java).postUserCode("getCode", owner.ui.phone, owner.ui.actType)
    }
}
