/*
 * Suspending callback that calls loadRemoveAll on the owner's page, then shows the message as an
 * alert on its activity.
 */
package app.card.flow

import app.util.AppUtils

class TransferOperatorCallback(private val owner: TransferInfoUpdateInit) : suspend (String) -> Unit {
    override suspend fun invoke(msg: String) {
        owner.page.loadRemoveAll()
        AppUtils.showAlert(owner.page._mActivity, msg)
    }
}
