/*
 * Removes the outer screen's loading state first, then shows the message as a toast without
 * passing an activity.
 */
package app.card.flow

import app.util.AppUtils
import com.fendelix.open.card.OpenCardAddressInfoUIF

class AddressCityLoadLambda(private val owner: OpenCardAddressInfoUIF.SearchRequestInit) {
    suspend operator fun invoke(value: String) {
        owner.outer.loadRemoveAll()
        AppUtils.showToast(value)
    }
}
