package app.card.agent.flow

import app.card.api.OpenCardApi
import app.network.RetrofitHolder
import app.network.download.ApiRequest

internal class OpenCardNextFetchCoroutine(private val source: ApiRequest<*>) {
    /**
     * A new OpenCardApi proxy is created on every call, and partList is sent to requestNext.
     */
    suspend fun invoke() = RetrofitHolder.retrofit.create(OpenCardApi::class.java)
        .uploadParts(source.partList)
}
