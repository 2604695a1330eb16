/*
 * Shows a toast on the transfer screen's activity and leaves the loader unchanged.
 */
package app.card.agent.flow

import app.card.flow.TransferBusinessHolder
import app.util.AppUtils

suspend fun TransferBusinessHolder.transferBusinessMessageCoroutine(
    value: String
) {
    AppUtils.showToast(uif._mActivity, value)
}
