/*
 * Ends the owner UI's loading state by passing false to loading.
 */
package app.login

class CodeRequestLoadingReset(private val owner: OpenCardBusinessOwner) : suspend () -> Unit {
    override suspend fun invoke() {
        owner.ui.loading(false)
    }
}
