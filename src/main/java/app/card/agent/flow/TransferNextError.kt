package app.card.agent.flow

import app.common.api.builder.ApiBuilder

/**
 * Leaves all failure display to ApiBuilder.handleError, using the same load view.
 */
fun transferNextErrorLambda(
    loadView: LoadView,
): suspend (Throwable) -> Unit = { throwable ->
    ApiBuilder.handleError(loadView, throwable)
}
