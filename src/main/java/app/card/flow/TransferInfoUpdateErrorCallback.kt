/*
 * Calls loadRemoveAll on the owner's activity, then shows the error's message, which may be null,
 * through AppUtils.showToast.
 */
package app.card.flow

import app.util.AppUtils

class TransferInfoUpdateErrorCallback(
    private val owner: TransferInfoEditNetLambda,
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(p1: Throwable) {
        owner.activity.loadRemoveAll()
        AppUtils.showToast(p1.message)
    }
}
