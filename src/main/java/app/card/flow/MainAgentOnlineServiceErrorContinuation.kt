package app.card.flow

import app.helper.ApiBuilder

fun MainAgentOnlineServiceErrorContinuation(presenter: MainAgentPresenter, pendingValue: Throwable) {
    // Error display is delegated to ApiBuilder.handleError, with the page as target.
    ApiBuilder.handleError(presenter.page, pendingValue)
}
