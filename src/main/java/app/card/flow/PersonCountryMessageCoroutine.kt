/*
 * Calls loadRemoveAll on the fragment, then toasts msg on its activity.
 */
package app.card.flow

import app.util.AppUtils

suspend fun personCountryMessageCoroutine(msg: String?, x: PersonInfoRequestBlock) {
    x.fragment.loadRemoveAll()
    AppUtils.showToast(x.fragment._mActivity, msg)
}
