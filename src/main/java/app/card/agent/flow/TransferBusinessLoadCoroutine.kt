/*
 * Clears the transfer screen's loader overlays, then shows the text as a toast.
 */
package app.card.agent.flow

import app.card.flow.TransferBusinessHolder
import app.util.AppUtils

suspend fun TransferBusinessHolder.transferBusinessLoadCoroutine(value: String) {
    loader.loadRemoveAll()
    AppUtils.showToast(value)
}
