/*
 * Shows a message as a toast on the change-card screen's activity.
 */
package app.card.agent.flow

import app.card.flow.ChangeCardBusinessHolder
import app.util.AppUtils

suspend fun ChangeCardBusinessHolder.changeCardMessageCoroutine(value: String) {
    AppUtils.showToast(uif._mActivity, value)
}
