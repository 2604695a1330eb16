/*
 * Creates a fresh OpenCardApi proxy on each call, uploads the request's partList and returns that
 * call's result.
 */
package app.card.agent.flow

import app.card.api.OpenCardApi
import app.network.RetrofitHolder
import app.network.download.ApiRequest

internal class TransferNextFetchCoroutine(private val source: ApiRequest<*>) {
    suspend fun invoke() = RetrofitHolder.retrofit.create(OpenCardApi::class.java)
        .uploadParts(source.partList)
}
