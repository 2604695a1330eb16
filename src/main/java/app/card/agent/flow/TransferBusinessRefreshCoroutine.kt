/*
 * Clears the loader, then shows the submit-success view for the holder's businessId.
 */
package app.card.agent.flow

import app.card.flow.TransferBusinessHolder

suspend fun TransferBusinessHolder.transferBusinessRefreshCoroutine() {
    loader.loadRemoveAll()
    uif.showSubmitSuccess(loader, businessId)
}
