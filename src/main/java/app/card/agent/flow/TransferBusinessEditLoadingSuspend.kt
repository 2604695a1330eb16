/*
 * Calls loading(false) on the owner's fragment to end its loading state.
 */
package app.card.agent.flow

class TransferBusinessEditLoadingSuspend(private val owner: BusinessEditCallback) {
    suspend operator fun invoke() {
        owner.fragment.loading(false)
    }
}
