/*
 * After the shop list load succeeds, clears all loading and toasts the result text.
 */
package app.card.flow

import app.util.showToast

class AgentShopListSuccess(private val parent: AgentShopListHolder) {
    suspend operator fun invoke(result: String) {
        parent.uif.loadRemoveAll()
        parent.uif._mActivity.showToast(result)
    }
}
