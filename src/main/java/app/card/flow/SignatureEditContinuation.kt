/*
 * Runs loadRemoveAll on the presenter's uif, then toasts the pending string.
 */
package app.card.flow

import app.util.AppUtils

fun SignatureEditContinuation(presenter: CardSignatureSetup, pendingValue: String) {
    presenter.uif.loadRemoveAll()
    AppUtils.showToast(pendingValue)
}
