/*
 * Suspend callback that clears the owner's UIF with loadRemoveAll, then shows the possibly null
 * message as a toast.
 */
package app.card.flow

import app.util.AppUtils

class AgentShopListContinuation(val owner: AgentShopListHolder) : suspend (String?) -> Unit {

    override suspend fun invoke(message: String?) {
        this.owner.uif.loadRemoveAll()
        AppUtils.showToast(message)
    }
}
