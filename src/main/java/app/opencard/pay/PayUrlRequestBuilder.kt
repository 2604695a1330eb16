package app.opencard.pay

import com.fendelix.open.card.bean.PayUrlBean
import com.fendelix.open.card.record.OpenCardPaySelectSimNumberUIF
import app.network.download.RequestBuilder

/**
 * Fills every callback slot of one RequestBuilder for the pay URL fetch; each handler gets this
 * builder to reach fragment and params.
 */
internal class PayUrlRequestBuilder(
    val fragment: OpenCardPaySelectSimNumberUIF,
    val params: HashMap<String, Any>,
) : (RequestBuilder<PayUrlBean>) -> Unit {
    override fun invoke(requestBuilder: RequestBuilder<PayUrlBean>) {
        requestBuilder.apply {
            onStart = HideLoadingAction(this@PayUrlRequestBuilder)
            request(FetchPayUrlCall(this@PayUrlRequestBuilder))
            onSuccess(PayUrlSubscriber(this@PayUrlRequestBuilder))
            onError = PayUrlRefreshContinuation(this@PayUrlRequestBuilder)
            onCancel = PayUrlToastContinuation(this@PayUrlRequestBuilder)
            onComplete = PayUrlErrorContinuation(this@PayUrlRequestBuilder)
            onEmpty = PayUrlDialogContinuation(this@PayUrlRequestBuilder)
            onFail = PaySimNumberErrorHandler(this@PayUrlRequestBuilder)
        }
    }
}
