/*
 * Passes the failure and the presenter's page to ApiBuilder.handleError and does nothing else.
 */
package app.card.flow

import app.api.ApiBuilder

fun MainAgentOnlineServiceErrorContinuation(presenter: OpenCardMainAgentInit, pendingValue: Throwable) {
    ApiBuilder.handleError(presenter.page, pendingValue)
}
