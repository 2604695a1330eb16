/*
 * Clears the loader's overlays, then shows the text in an alert instead of a toast.
 */
package app.card.agent.flow

import app.card.flow.OpenCardBusinessHolder
import app.util.AppUtils

suspend fun OpenCardBusinessHolder.openCardTipCoroutine(value: String) {
    loader.loadRemoveAll()
    AppUtils.showAlert(uif._mActivity, value)
}
