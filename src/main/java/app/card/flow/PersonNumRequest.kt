/*
 * Submits page.params through OpenCardApi.submitForm and returns the JsonObject response
 * unchanged, so params must be filled before the call.
 */
package app.card.flow

import app.card.api.OpenCardApi
import app.network.RetrofitHolder
import com.google.gson.JsonObject
import com.fenmerix.network.model.BaseBean

suspend fun PersonNumRequest.invoke(): BaseBean<JsonObject> {
    val bean = RetrofitHolder.retrofit.create(OpenCardApi::class.java).submitForm(page.params)
    return bean
}
