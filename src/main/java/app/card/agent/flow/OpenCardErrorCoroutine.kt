/*
 * Clears the open-card loader's overlays, then shows the error text as a toast.
 */
package app.card.agent.flow

import app.card.flow.OpenCardBusinessHolder
import app.util.AppUtils

suspend fun OpenCardBusinessHolder.openCardErrorCoroutine(value: String) {
    loader.loadRemoveAll()
    AppUtils.showToast(value)
}
