/*
 * Clears loading views, then shows the text in an alert on the owner's activity.
 */
package app.personal.request

import app.util.AppUtils

suspend fun AgentRequestShowDialog(holder: BusinessEditCallback, value: String) {
    holder.owner.loadRemoveAll()
    AppUtils.showAlert(holder.owner._mActivity, value)
}
