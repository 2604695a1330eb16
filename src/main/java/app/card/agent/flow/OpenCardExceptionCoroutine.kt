/*
 * Passes any thrown failure, together with the loader, to the shared API error handler.
 */
package app.card.agent.flow

import app.api.ApiBuilder
import app.card.flow.OpenCardBusinessHolder

suspend fun OpenCardBusinessHolder.openCardExceptionCoroutine(throwable: Throwable) {
    ApiBuilder.handleError(loader, throwable)
}
