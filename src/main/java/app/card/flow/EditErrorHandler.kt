/*
 * On error, sets the edit screen's loadMode to 1, then passes the error message to loadError.
 */
package app.card.flow

internal class EditErrorHandler(private val editHolder: ChangeInfoBusinessHolder) {
    suspend operator fun invoke(error: Throwable) {
        editHolder.uif.also {
            it.loadMode = 1
            it.loadError(error.message)
        }
    }
}
