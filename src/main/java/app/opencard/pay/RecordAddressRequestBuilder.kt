/*
 * Configures a RequestBuilder for posting an address. It stores the fragment and the address,
 * which its step objects read through this owner. Request, success and codes 101 to 103 take bound
 * invoke references, while onStart, onCode104 and onError take the step objects themselves.
 */
package app.opencard.pay

import com.fendelix.open.card.record.OpenCardRecordUIF
import com.fenmerix.network.model.ApiPayload
import app.network.download.RequestBuilder

class RecordAddressRequestBuilder(
    val fragment: OpenCardRecordUIF,
    val address: String,
) : (RequestBuilder<ApiPayload>) -> Unit {
    override fun invoke(requestBuilder: RequestBuilder<ApiPayload>) {
        requestBuilder.apply {
            onStart = HideAddressLoadingAction(this@RecordAddressRequestBuilder)
            request = PostAddressRequest(this@RecordAddressRequestBuilder)::invoke
            success = AddressParseContinuation(this@RecordAddressRequestBuilder)::invoke
            onCode101 = AddressErrorContinuation(this@RecordAddressRequestBuilder)::invoke
            onCode102 = AddressToastContinuation(this@RecordAddressRequestBuilder)::invoke
            onCode103 = AddressTipContinuation(this@RecordAddressRequestBuilder)::invoke
            // Code 104 goes to RecordAddressSuccessHandler, which clears loading and shows the
            // message as a toast.
            onCode104 = RecordAddressSuccessHandler(this@RecordAddressRequestBuilder)
            onError = RecordAddressErrorHandler(this@RecordAddressRequestBuilder)
        }
    }
}
