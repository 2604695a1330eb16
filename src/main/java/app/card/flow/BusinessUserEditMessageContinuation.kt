/*
 * Shows the pending string as a toast on the owner's activity and does nothing else.
 */
package app.card.flow

import app.util.AppUtils

fun BusinessUserEditMessageContinuation(presenter: BusinessUserEditHolder, pendingValue: String) {
    AppUtils.showToast(presenter.owner._mActivity, pendingValue)
}
