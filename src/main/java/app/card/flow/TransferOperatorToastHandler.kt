/*
 * Passes the response text to showToast on the transfer screen's activity and leaves the loading
 * views as they are.
 */
package app.card.flow

import app.util.showToast as showMessage

class TransferOperatorToastHandler(private val parent: TransferBusinessPresenter) {

    fun handle(responseValue: String) {
        parent.transferUi._mActivity.showMessage(responseValue)
    }
}
