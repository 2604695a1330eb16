/*
 * Shows the message through the host UI's loadNoData, passing 0 first.
 */
package app.home.action

class FlowSelectNoDataHandler(private val host: HomeFlowSelectInitializer) {

    fun handle(message: String) {
        host.ui.loadNoData(0, message)
    }
}
