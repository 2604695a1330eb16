/*
 * Calls loadRemoveAll on the owner's page, then shows the given text as a toast.
 */
package app.card.flow

import app.util.AppUtils

class TransferOperatorCoroutine(private val owner: TransferInfoUpdateInit) {

    suspend operator fun invoke(it: String) {
        owner.page.loadRemoveAll()
        AppUtils.showToast(it)
    }
}
