/*
 * Suspending callback that shows the received message as an alert on the owner fragment's
 * activity.
 */
package app.card.flow

import app.util.AppUtils

class ChangeInfoEditCallback(private val owner: ChangeInfoBusinessHolder) : suspend (String) -> Unit {
    override suspend fun invoke(msg: String) {
        AppUtils.showAlert(owner.fragment._mActivity, msg)
    }
}
