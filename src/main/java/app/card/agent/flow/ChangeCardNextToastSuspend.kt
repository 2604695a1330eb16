/*
 * Shows the given text as a toast on the fragment's activity and leaves the loader as it is.
 */
package app.card.agent.flow

import app.util.AppUtils

class ChangeCardNextToastSuspend(private val owner: ChangeCardNextCallback) {
    suspend operator fun invoke(it: String) {
        AppUtils.showToast(
            owner.fragment._mActivity, it
        )
    }
}
