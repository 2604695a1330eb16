/*
 * Calls loadRemoveAll on owner.loader, then shows the given message as a toast.
 */
package app.card.flow

import app.util.AppUtils

suspend fun PersonInfoNextHandler.invoke(msg: String) {
    owner.loader.loadRemoveAll()
    AppUtils.showToast(msg)
}
