/*
 * Shows the message through the activity's showToast and does not remove any loading indicator.
 */
package app.home.action

import app.util.showToast as showHint

class OnlineServiceHintHandler(
    private val owner: HomeChildServiceBuilder,
) {
    suspend operator fun invoke(message: String) {
        owner.homeChildUi._mActivity.showHint(message)
    }
}
