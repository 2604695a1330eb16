/*
 * Runs loadRemoveAll on changeCardUi, then toasts the pending string without passing an activity.
 */
package app.card.flow

import app.util.AppUtils

fun ChangeCardCauseContinuation(presenter: ChangeCardFlowConfig, pendingValue: String) {
    presenter.changeCardUi.loadRemoveAll()
    AppUtils.showToast(pendingValue)
}
