/*
 * Calls loadRemoveAll on the screen, then toasts msg through the showToast overload that takes no
 * activity.
 */
package app.card.flow

import app.util.AppUtils

suspend fun personNumCountryMessageCoroutine(msg: String?, x: PersonNumInfoInitializer) {
    x.screen.loadRemoveAll()
    AppUtils.showToast(msg)
}
