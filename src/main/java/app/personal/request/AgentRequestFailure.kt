/*
 * Clears all loading views, then toasts the throwable's message.
 */
package app.personal.request

import app.util.AppUtils

suspend fun AgentRequestFailure(holder: BusinessEditCallback, value: Throwable) {
    holder.owner.loadRemoveAll()
    AppUtils.showToast(value.message)
}
