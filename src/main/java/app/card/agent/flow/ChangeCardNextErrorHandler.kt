/*
 * Hands any thrown error, together with the owner's loader, to ApiBuilder.handleError.
 */
package app.card.agent.flow

class ChangeCardNextErrorHandler(private val owner: ChangeCardNextCallback) {
    suspend operator fun invoke(it: Throwable) {
        app.api.ApiBuilder.handleError(owner.loader, it)
    }
}
