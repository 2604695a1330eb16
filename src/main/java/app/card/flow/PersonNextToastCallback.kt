/*
 * Shows the passed message as an alert on the owner's outer _mActivity and does not call its
 * loader.
 */
package app.card.flow

import app.util.AppUtils

class PersonNextToastCallback(
    private val owner: PersonInfoNextHolder,
) : suspend (String) -> Unit {
    override suspend fun invoke(p1: String) {
        AppUtils.showAlert(owner.outer._mActivity, p1)
    }
}
