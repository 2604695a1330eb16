/*
 * Removes the owner's loading state, then shows the message as a plain toast.
 */
package app.card.flow

import app.util.AppUtils

class TransferInfoNextLambda(private val owner: TransferInfoEditNetLambda) {
    suspend operator fun invoke(value: String) {
        owner.activity.loadRemoveAll()
        AppUtils.showToast(value)
    }
}
