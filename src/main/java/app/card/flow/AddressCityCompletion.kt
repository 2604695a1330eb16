/*
 * Ends an address search by switching off the host's loading indicator.
 */
package app.card.flow

import com.fendelix.open.card.OpenCardAddressInfoUIF.SearchRequestInit

class AddressCityCompletion(private val owner: SearchRequestInit) {
    suspend operator fun invoke() {
        owner.host.loading(false)
    }
}
