/*
 * When the shop list load fails, clears all loading and toasts the error message.
 */
package app.card.flow

import app.util.toast as showToast

class AgentShopListError(private val parent: AgentShopListHolder) {
    suspend operator fun invoke(throwable: Throwable) {
        parent.uif.loadRemoveAll()
        throwable.message.showToast()
    }
}
