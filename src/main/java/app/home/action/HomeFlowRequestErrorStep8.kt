/*
 * Serves as the error step of the flow-list request and passes the throwable's message to the
 * fragment's loadError.
 */
package app.home.action

class HomeFlowRequestErrorStep8(private val owner: HomeFlowSelectInitializer) {
    suspend operator fun invoke(error: Throwable) {
        owner.ui.loadError(error.message)
    }
}
