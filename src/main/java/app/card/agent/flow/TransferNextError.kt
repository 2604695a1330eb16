/*
 * Error callback that hands the load view and the throwable to ApiBuilder.handleError.
 */
package app.card.agent.flow

import app.api.ApiBuilder

fun transferNextErrorLambda(
    loadView: app.loader.LoadStateListener,
): suspend (Throwable) -> Unit = { throwable ->
    ApiBuilder.handleError(loadView, throwable)
}
