package app.card.flow

import app.card.api.OpenCardApi
import app.network.RetrofitHolder
import c.k.c.l
import com.fenmerix.network.model.BaseBean

/**
 * Sends page.params as they are at call time and returns the response as is.
 */
suspend fun PersonNumRequest.invoke(): BaseBean<l> {
    val bean = RetrofitHolder.retrofit.create(OpenCardApi::class.java).requestPersonNum(page.params)
    return bean
}
