/*
 * Checks a registration code by posting the owner's registerCode, phone and actType to the
 * member/checkCode path through UserApi.
 */
package app.login.coroutines

import app.login.api.UserApi
import app.network.RetrofitHolder
import com.fenmerix.network.model.ApiPayload
import com.fenmerix.network.model.BaseBean

internal class RegisterCodeCheckRequest(private val owner: BusinessEditCallback) {
    suspend operator fun invoke(): BaseBean<ApiPayload> {
        return RetrofitHolder.retrofit.create(UserApi::class.java).postToPath("member", "checkCode", owner.owner.registerCode, owner.owner.phone, owner.owner.actType)
    }
}
