package app.card.flow

import app.support.ApiBuilder

/**
 * A failed change card step uses the shared API error handling with owner.loader.
 */
suspend fun ChangeCardNextErrorHandler.invoke(throwable: Throwable) {
    ApiBuilder.apiError2(owner.loader, throwable)
}
