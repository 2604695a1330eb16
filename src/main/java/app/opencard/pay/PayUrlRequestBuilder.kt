/*
 * Configures a RequestBuilder for the pay-URL fetch by putting a step object into each callback
 * slot. Each step holds this builder, which gives it the fragment and the params map. Because the
 * class is itself a function over RequestBuilder, an instance can be passed wherever a
 * configuration lambda is expected.
 */
package app.opencard.pay

import com.fendelix.open.card.bean.PayUrlBean
import com.fendelix.open.card.record.OpenCardPaySelectSimNumberUIF
import app.network.download.RequestBuilder

class PayUrlRequestBuilder(
    val fragment: OpenCardPaySelectSimNumberUIF,
    val params: HashMap<String, String>,
) : (RequestBuilder<PayUrlBean>) -> Unit {
    override fun invoke(requestBuilder: RequestBuilder<PayUrlBean>) {
        requestBuilder.apply {
            onStart = HideLoadingAction(this@PayUrlRequestBuilder)
            request = FetchPayUrlCall(this@PayUrlRequestBuilder)
            // Success and codes 101 to 104 take bound invoke references, while onStart, request
            // and onError take the step objects themselves.
            success = PayUrlSubscriber(this@PayUrlRequestBuilder)::invoke
            onCode101 = PayUrlRefreshContinuation(this@PayUrlRequestBuilder)::invoke
            onCode102 = PayUrlToastContinuation(this@PayUrlRequestBuilder)::invoke
            onCode103 = PayUrlErrorContinuation(this@PayUrlRequestBuilder)::invoke
            onCode104 = PayUrlDialogContinuation(this@PayUrlRequestBuilder)::invoke
            onError = PaySimNumberErrorHandler(this@PayUrlRequestBuilder)
        }
    }
}
