/*
 * Shows the passed message as an alert on the _mActivity of the owner's screen.
 */
package app.card.flow

import app.util.AppUtils

class PersonCountryToastCallback(
    private val owner: PersonInfoRequestBlock,
) : suspend (String) -> Unit {
    override suspend fun invoke(p1: String) {
        AppUtils.showAlert(owner.screen._mActivity, p1)
    }
}
