package app.card.flow

import app.support.ApiBuilder

/**
 * Sends a failed next step to the shared API error handling on owner.loader.
 */
suspend fun RecordingNextErrorHandler.invoke(throwable: Throwable) {
    ApiBuilder.apiError2(owner.loader, throwable)
}
