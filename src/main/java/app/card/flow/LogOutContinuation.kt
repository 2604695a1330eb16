/*
 * Shows the given message string as a toast on the UI's _mActivity.
 */
package app.card.flow

import app.util.AppUtils

internal class LogOutContinuation(private val owner: PersonNumRequestBuilder) {
    operator fun invoke(it: String) {
        AppUtils.showToast(owner.ui._mActivity, it)
    }
}
