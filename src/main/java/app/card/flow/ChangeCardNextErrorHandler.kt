/*
 * Passes owner.loader and the throwable to ApiBuilder.handleError to handle the failure.
 */
package app.card.flow

import app.api.ApiBuilder

suspend fun ChangeCardNextErrorHandler.invoke(throwable: Throwable) {
    ApiBuilder.handleError(owner.loader, throwable)
}
