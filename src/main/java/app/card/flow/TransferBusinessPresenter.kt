package app.card.flow

import app.net.bean.ListBean
import app.network.download.RequestBuilder
import com.fendelix.open.card.TransferBusinessUIF
import com.fendelix.open.card.bean.CountryB

/**
 * Request set of the transfer step's operator picker (act getNetOperList): the operators come back
 * sorted in a picker whose choice fills the operator field of [transferUi].
 */
class TransferBusinessPresenter(val transferUi: TransferBusinessUIF) : (RequestBuilder<ListBean<CountryB>>) -> Unit {
    override fun invoke(builder: RequestBuilder<ListBean<CountryB>>) {
        builder.onStart = { TransferBusinessOperatorContinuation(this) }
        builder.request = TransferOperatorRequest()::invoke
        builder.success = OperatorRequest(this)::invoke
        builder.onCode101 = TransferOperatorStep(this)::invoke
        builder.onCode102 = TransferOperatorHandler2(this)::handle
        builder.onCode103 = TransferOperatorToastHandler(this)::handle
        builder.onCode104 = TransferOperatorHandler2(this)::handle
        builder.onError = TransferOperatorErrorAction(this)::invoke
    }
}
