/*
 * Shows the pending string on the page's activity as an alert rather than a toast.
 */
package app.card.flow

import app.util.AppUtils

fun PersonNumOtherInfoContinuation(presenter: CardPersonInfoBind, pendingValue: String) {
    AppUtils.showAlert(presenter.page._mActivity, pendingValue)
}
