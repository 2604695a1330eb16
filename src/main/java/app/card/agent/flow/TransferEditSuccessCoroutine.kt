/*
 * Shows msg as a toast, using the edit fragment's _mActivity.
 */
package app.card.agent.flow

import app.util.AppUtils

internal class TransferEditSuccessCoroutine(private val owner: BusinessEditCallback) {
    suspend fun invoke(msg: String) {
        owner.uif.run {
            AppUtils.showToast(_mActivity, msg)
        }
    }
}
