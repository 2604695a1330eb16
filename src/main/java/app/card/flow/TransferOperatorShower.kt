/*
 * Shows the message in an alert dialog on the page's activity. It makes no loader call.
 */
package app.card.flow

import app.util.showAlert as showHintDialog

class TransferOperatorShower(private val p: TransferInfoUpdateInit) {
    suspend operator fun invoke(msg: String) {
        showHintDialog(p.page._mActivity, msg)
    }
}
