/*
 * Calls loadRemoveAll on the owner's fragment, then shows the given text as a toast on its
 * activity.
 */
package app.card.agent.flow

import app.util.AppUtils

class SimCardRequestToastSuspend(private val owner: GartaVelSearchChildRequest) {
    suspend operator fun invoke(it: String) {
        owner.uif.loadRemoveAll()
        AppUtils.showToast(
            owner.uif._mActivity, it
        )
    }
}
