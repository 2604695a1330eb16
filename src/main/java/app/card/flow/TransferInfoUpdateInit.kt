package app.card.flow

import app.network.download.RequestBuilder
import app.net.bean.ListBean
import com.fendelix.open.card.TransferInfoUpdateUIF
import com.fendelix.open.card.bean.CountryB

/**
 * Wires the operator-list request and its lifecycle handlers onto the builder.
 */
internal class TransferInfoUpdateInit(val p: TransferInfoUpdateUIF) {
    operator fun invoke(builder: RequestBuilder<ListBean<CountryB>>) {
        // Each handler is given this object and reaches the page through the public p.
        builder.onStart = TransferOperatorLoadingDone(this)
        builder.request(OperatorListCoroutine())
        // onResponse is passed a handler through a call rather than assigned.
        builder.onResponse(TransferOperatorHandler(this))
        builder.onSuccess = TransferOperatorContinuation(this)
        builder.onFail = TransferOperatorShower(this)
        builder.onNoData = TransferOperatorCoroutine(this)
        builder.onError = TransferOperatorCallback(this)
        builder.onComplete = TransferInfoUpdateErrorContinuation(this)
    }
}
