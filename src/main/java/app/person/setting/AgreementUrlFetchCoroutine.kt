package app.person.setting

import app.api2.AppApi
import app.network.RetrofitHolder
import c.k.c.l
import com.fenmerix.network.model.BaseBean

/**
 * Returns the response wrapper unchanged; AgreementUrlHandler reads agreementUrl out of its body.
 */
class AgreementUrlFetchCoroutine : suspend () -> BaseBean<l> {

    override suspend fun invoke(): BaseBean<l> {
        val api = RetrofitHolder.retrofit
            .create(AppApi::class.java)
        val postApi = api.postIndex("getAgreementUrl")
        return postApi
    }
}
