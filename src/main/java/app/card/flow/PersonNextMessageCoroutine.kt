/*
 * Calls loadRemoveAll on the holder's loader, then toasts msg on the fragment's activity.
 */
package app.card.flow

import app.util.AppUtils

suspend fun personNextMessageCoroutine(msg: String?, x: PersonInfoNextHolder) {
    x.loader.loadRemoveAll()
    AppUtils.showToast(x.fragment._mActivity, msg)
}
