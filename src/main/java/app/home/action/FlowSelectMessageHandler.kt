/*
 * Clears the host UI's loading views, then shows the message as a toast.
 */
package app.home.action

import app.util.AppUtils

class FlowSelectMessageHandler(private val host: HomeFlowSelectInitializer) {

    fun handle(message: String) {
        host.ui.loadRemoveAll()
        AppUtils.showToast(message)
    }
}
