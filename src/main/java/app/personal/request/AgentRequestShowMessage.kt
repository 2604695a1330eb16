/*
 * Clears loading views, then toasts the text using the owner's activity as context.
 */
package app.personal.request

import app.util.AppUtils

suspend fun AgentRequestShowMessage(holder: BusinessEditCallback, value: String) {
    holder.owner.loadRemoveAll()
    AppUtils.showToast(holder.owner._mActivity, value)
}
