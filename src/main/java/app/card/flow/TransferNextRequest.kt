package app.card.flow

import app.card.api.OpenCardApi
import app.network.RetrofitHolder
import c.k.c.l
import com.fenmerix.network.model.BaseBean

/**
 * Sends whatever was already added to request.params() before this call.
 */
suspend fun TransferNextRequest.invoke(): BaseBean<l> {
    val bean =
        RetrofitHolder.retrofit.create(OpenCardApi::class.java).requestTransfer(request.params())
    return bean
}
