/*
 * Shows a message toast on the open-card screen and leaves the loader as it is.
 */
package app.card.agent.flow

import app.card.flow.OpenCardBusinessHolder
import app.util.AppUtils

suspend fun OpenCardBusinessHolder.openCardMessageCoroutine(value: String) {
    AppUtils.showToast(uif._mActivity, value)
}
