/*
 * Ends the info edit request by hiding the host's loading indicator.
 */
package app.card.flow

class ChangeInfoEditCompletion(private val owner: ChangeInfoBusinessHolder) {
    suspend operator fun invoke() {
        owner.host.loading(false)
    }
}
