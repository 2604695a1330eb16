/*
 * Finishes the business next step by hiding the holder's loading indicator.
 */
package app.card.flow

class ChangeCardBusinessNextCompletion(private val owner: ChangeInfoBusinessHolder) {
    suspend operator fun invoke() {
        owner.ui.loading(false)
    }
}
