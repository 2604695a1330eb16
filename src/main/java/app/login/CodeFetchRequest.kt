package app.login

import app.login.api.UserApi
import app.network.RetrofitHolder
import c.k.c.l
import com.fenmerix.network.model.BaseBean

class CodeFetchRequest(private val owner: OpenCardBusinessOwner) : suspend () -> BaseBean<l> {
    override suspend fun invoke(): BaseBean<l> {
        // Sends the "getCode" action with the phone and actType read when invoked.
        return RetrofitHolder.retrofit.create(UserApi::class.java).postUserCode("getCode", owner.ui.phone, owner.ui.actType)
    }
}
