/*
 * Runs the page's loadRemoveAll, then toasts the pending string without passing an activity.
 */
package app.card.flow

import app.util.AppUtils

fun MainAgentOnlineServiceContinuation2(presenter: OpenCardMainAgentInit, pendingValue: String) {
    presenter.page.loadRemoveAll()
    AppUtils.showToast(pendingValue)
}
