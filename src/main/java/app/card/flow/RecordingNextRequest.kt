/*
 * Uploads the multipart parts collected on the given request through the shared Retrofit client's
 * uploadParts call.
 */
package app.card.flow

import app.card.api.OpenCardApi
import app.network.RetrofitHolder
import app.network.download.ApiRequest

class RecordingNextRequest(private val source: ApiRequest<*>) {
    suspend operator fun invoke() = RetrofitHolder.retrofit.create(OpenCardApi::class.java)
        .uploadParts(source.partList)
}
