/*
 * Calls loadRemoveAll on the owner's page, then shows the given text as a toast.
 */
package app.card.flow

import app.util.AppUtils

class AddressProvinceCoroutine(private val owner: OpenCardAddressInfoInit) {

    suspend operator fun invoke(it: String) {
        owner.page.loadRemoveAll()
        AppUtils.showToast(it)
    }
}
