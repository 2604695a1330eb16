/*
 * Sets the page's load mode to 1 before showing the error message.
 */
package app.card.flow

internal class OpenCardBusinessUserErrorHandler(private val p: BusinessUserEditHolder) {
    suspend operator fun invoke(error: Throwable) {
        p.uif.loadMode = 1
        p.uif.loadError(error.message)
    }
}
