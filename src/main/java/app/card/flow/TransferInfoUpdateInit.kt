/*
 * Configures a request builder for the transfer update page's operator list, setting each hook to
 * a handler built from this object.
 */
package app.card.flow

import app.network.download.RequestBuilder
import app.net.bean.ListBean
import com.fendelix.open.card.TransferInfoUpdateUIF
import com.fendelix.open.card.bean.CountryB

class TransferInfoUpdateInit(val p: TransferInfoUpdateUIF) : (RequestBuilder<ListBean<CountryB>>) -> Unit {
    /** The page, under the names the handlers use. */
    val page: TransferInfoUpdateUIF get() = p
    /**
     * Both screen and page return p, so handlers can use either name.
     */
    val screen: TransferInfoUpdateUIF get() = p

    override operator fun invoke(builder: RequestBuilder<ListBean<CountryB>>) {
        builder.onStart = TransferOperatorLoadingDone(this)::invoke
        builder.request = { operatorListCoroutine() }
        builder.success = TransferOperatorHandler(this)::invoke
        builder.onCode101 = TransferOperatorContinuation(this)::invoke
        builder.onCode102 = TransferOperatorShower(this)::invoke
        builder.onCode103 = TransferOperatorCoroutine(this)::invoke
        // The handler object itself is stored as this hook, rather than a reference to its invoke.
        builder.onCode104 = TransferOperatorCallback(this)
        builder.onError = { TransferInfoUpdateErrorContinuation(this, it) }
    }
}
