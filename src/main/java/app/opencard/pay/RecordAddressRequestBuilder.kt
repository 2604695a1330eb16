package app.opencard.pay

import com.fendelix.open.card.record.OpenCardRecordUIF
import com.fenmerix.network.model.ApiPayload
import app.network.download.RequestBuilder

/**
 * Fills every callback slot of one RequestBuilder for posting the address; each handler gets this
 * builder to reach fragment and address.
 */
internal class RecordAddressRequestBuilder(
    val fragment: OpenCardRecordUIF,
    val address: String,
) : (RequestBuilder<ApiPayload>) -> Unit {
    override fun invoke(requestBuilder: RequestBuilder<ApiPayload>) {
        requestBuilder.apply {
            onStart = HideAddressLoadingAction(this@RecordAddressRequestBuilder)
            request(PostAddressRequest(this@RecordAddressRequestBuilder))
            onSuccess(AddressParseContinuation(this@RecordAddressRequestBuilder))
            onError = AddressErrorContinuation(this@RecordAddressRequestBuilder)
            onCancel = AddressToastContinuation(this@RecordAddressRequestBuilder)
            onEmpty = AddressTipContinuation(this@RecordAddressRequestBuilder)
            onComplete = RecordAddressSuccessHandler(this@RecordAddressRequestBuilder)
            onFail = RecordAddressErrorHandler(this@RecordAddressRequestBuilder)
        }
    }
}
