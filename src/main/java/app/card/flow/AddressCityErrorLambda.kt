/*
 * Shows the received message as a toast on the outer screen's activity, without clearing any
 * loading state.
 */
package app.card.flow

import app.util.AppUtils
import com.fendelix.open.card.OpenCardAddressInfoUIF

class AddressCityErrorLambda(private val owner: OpenCardAddressInfoUIF.SearchRequestInit) {
    suspend operator fun invoke(value: String) {
        AppUtils.showToast(owner.outer._mActivity, value)
    }
}
