/*
 * Runs the page's loadRemoveAll, then toasts the pending string on the page's activity.
 */
package app.card.flow

import app.util.AppUtils

fun AddressProvinceContinuation2(presenter: OpenCardAddressInfoInit, pendingValue: String) {
    presenter.page.loadRemoveAll()
    AppUtils.showToast(presenter.page._mActivity, pendingValue)
}
