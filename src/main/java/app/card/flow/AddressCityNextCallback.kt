/*
 * Calls loadRemoveAll on the owner's outer page, then shows the passed message as an alert on its
 * _mActivity.
 */
package app.card.flow

import com.fendelix.open.card.OpenCardAddressInfoUIF
import app.util.AppUtils

class AddressCityNextCallback(
    private val owner: OpenCardAddressInfoUIF.SearchRequestInit,
) : suspend (String) -> Unit {
    override suspend fun invoke(p1: String) {
        owner.outer.loadRemoveAll()
        AppUtils.showAlert(owner.outer._mActivity, p1)
    }
}
