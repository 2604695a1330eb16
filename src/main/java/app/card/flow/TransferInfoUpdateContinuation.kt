/*
 * Calls loadRemoveAll on the owner's activity, then toasts the given msg.
 */
package app.card.flow

import app.util.AppUtils

internal class TransferInfoUpdateContinuation(private val owner: TransferInfoEditNetLambda) {
    operator fun invoke(msg: String) {
        owner.activity.loadRemoveAll()
        AppUtils.showToast(msg)
    }
}
