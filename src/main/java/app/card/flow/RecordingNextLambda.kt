/*
 * Shows the received message as a toast on the outer screen's activity.
 */
package app.card.flow

import app.util.AppUtils

class RecordingNextLambda(private val owner: RecordingNextHolder) {
    suspend operator fun invoke(value: String) {
        AppUtils.showToast(owner.outer._mActivity, value)
    }
}
