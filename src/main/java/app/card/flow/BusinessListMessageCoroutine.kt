/*
 * Shows msg as a toast on the holder fragment's _mActivity.
 */
package app.card.flow

import app.util.AppUtils

suspend fun businessListMessageCoroutine(msg: String?, x: BusinessUserHolder) {
    AppUtils.showToast(x.fragment._mActivity, msg)
}
