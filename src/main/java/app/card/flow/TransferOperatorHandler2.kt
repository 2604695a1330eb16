/*
 * Removes all loading views on the transfer screen, then toasts the response text.
 */
package app.card.flow

import app.util.toast

class TransferOperatorHandler2(private val presenter: TransferBusinessPresenter) {

    fun handle(responseValue: String) {
        presenter.transferUi.loadRemoveAll()
        responseValue.toast()
    }
}
