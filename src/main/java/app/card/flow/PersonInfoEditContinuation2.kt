/*
 * Runs loadRemoveAll on the presenter's uif, then toasts the pending string.
 */
package app.card.flow

import app.util.AppUtils

fun PersonInfoEditContinuation2(presenter: CardPersonInfoSetup, pendingValue: String) {
    presenter.uif.loadRemoveAll()
    AppUtils.showToast(pendingValue)
}
