/*
 * Calls loadRemoveAll on the transfer page, then alerts the given text on its activity.
 */
package app.card.flow

import app.util.AppUtils

class TransferOperatorStep(private val outer: TransferBusinessPresenter) {
    operator fun invoke(url: String) {
        outer.transferUi.loadRemoveAll()
        AppUtils.showAlert(outer.transferUi._mActivity, url)
    }
}
