/*
 * Calls loadRemoveAll on owner.fragment, then shows the given message as a toast.
 */
package app.card.flow

import app.util.AppUtils

suspend fun PersonInfoCountryHandler.invoke(msg: String) {
    owner.fragment.loadRemoveAll()
    AppUtils.showToast(msg)
}
