/*
 * Shows the given message as an alert over the host UI's activity.
 */
package app.home.action

import app.util.AppUtils

class FlowSelectAlertHandler(private val host: HomeFlowSelectInitializer) {

    fun handle(message: String) {
        AppUtils.showAlert(host.ui._mActivity, message)
    }
}
