/*
 * Clears the transfer loader's overlays first, then shows the notice text as a toast.
 */
package app.card.agent.flow

import app.card.flow.TransferBusinessHolder
import app.util.AppUtils

suspend fun TransferBusinessHolder.transferBusinessNotifyCoroutine(value: String) {
    loader.loadRemoveAll()
    AppUtils.showToast(value)
}
