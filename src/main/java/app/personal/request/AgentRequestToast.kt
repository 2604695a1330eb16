/*
 * Clears loading views, then toasts the text without passing a context.
 */
package app.personal.request

import app.util.AppUtils

suspend fun AgentRequestToast(holder: BusinessEditCallback, value: String) {
    holder.owner.loadRemoveAll()
    AppUtils.showToast(value)
}
