/*
 * Shows the given message as a toast through pullUI's activity and leaves any loading state
 * untouched.
 */
package app.card.flow

import app.util.AppUtils

class BusinessUserNextAction(private val owner: BusinessUserHolder2) {
    suspend operator fun invoke(value: String) {
        with(owner.pullUI) {
            // show the message
            AppUtils.showToast(_mActivity, value)
        }
    }
}
