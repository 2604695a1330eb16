/*
 * Calls loadRemoveAll on activity.activity, then shows the result string as a toast on its
 * _mActivity.
 */
package app.card.flow

import app.util.showToast as showMessage

class TransferInfoNextMessageContinuation(private val activity: TransferInfoEditNetLambda) {
    suspend operator fun invoke(result: String) {
        activity.activity.loadRemoveAll()
        showMessage(activity.activity._mActivity, result)
    }
}
