package app.card.flow

import app.util.AppUtils

fun ChangeCardCauseContinuation(presenter: ChangeCardHolder, pendingValue: String) {
    // Removes the change-card load state before toasting the value.
    presenter.changeCardUi.loadRemoveAll()
    AppUtils.showToast(pendingValue)
}
