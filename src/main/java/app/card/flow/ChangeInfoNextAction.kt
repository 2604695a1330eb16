/*
 * Shows the given message as a toast through uif's activity, without clearing any loading state.
 */
package app.card.flow

import app.util.AppUtils

class ChangeInfoNextAction(private val owner: NextStepHolder) {

    suspend operator fun invoke(value: String) {
        owner.uif.run {
            // show the message
            AppUtils.showToast(_mActivity, value)
        }
    }
}
