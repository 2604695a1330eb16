package app.card.flow

import app.card.api.OpenCardApi
import app.network.RetrofitHolder
import app.network.download.ApiRequest

internal class ChangeBusinessNextContinuation(private val request: ApiRequest<*>) {
    /**
     * Suspends until the call built from request.partList completes, so it must run in a
     * coroutine.
     */
    suspend operator fun invoke() = RetrofitHolder.retrofit
            .create(OpenCardApi::class.java)
            .uploadParts(request.partList)
}
