/*
 * Handles a recharge-record message: it calls loadRemoveAll on the owner's owner fragment and then
 * shows the message as a toast on its activity.
 */
package app.person.request.record

import app.util.AppUtils

internal class RechargeRecordToastHandler(private val owner: GartaVelSearchChildRequest) {
    suspend operator fun invoke(message: String) {
        with(owner.owner) {
            loadRemoveAll()
            AppUtils.showToast(_mActivity, message)
        }
    }
}
