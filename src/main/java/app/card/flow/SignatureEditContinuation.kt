package app.card.flow

import app.util.AppUtils

fun SignatureEditContinuation(presenter: SignatureHolder, pendingValue: String) {
    // Clears the load state on uif, then toasts the value.
    presenter.uif.loadRemoveAll()
    AppUtils.showToast(pendingValue)
}
