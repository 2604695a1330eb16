/*
 * Shows the passed message as an alert on the owner's outer _mActivity.
 */
package app.card.flow

import app.util.AppUtils

class BusinessListToastCallback(
    private val owner: BusinessUserHolder,
) : suspend (String) -> Unit {
    override suspend fun invoke(p1: String) {
        AppUtils.showAlert(owner.outer._mActivity, p1)
    }
}
