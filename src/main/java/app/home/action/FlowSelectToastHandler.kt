/*
 * Clears the host UI's loading views, then toasts the message with the UI's activity as context.
 */
package app.home.action

import app.util.AppUtils

class FlowSelectToastHandler(private val host: HomeFlowSelectInitializer) {

    fun handle(message: String) {
        host.ui.loadRemoveAll()
        AppUtils.showToast(host.ui._mActivity, message)
    }
}
