/*
 * Runs as the start step of the flow-change request and calls loading(false) on the flow fragment
 * held in the shared builder state.
 */
package app.home.action

class HomeFlowChangeStep1(private val state: ChangeRequestBuilder) {
    suspend operator fun invoke() {
        state.flowUi.loading(false)
    }
}
