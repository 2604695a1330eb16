/*
 * Failure callback for ConsumeRecordRequest: it calls the page's loadRemoveAll, then toasts the
 * received message.
 */
package app.opencard.pay

import app.util.AppUtils

class OtherPeoplePayErrorCoroutine(private val owner: ConsumeRecordRequest) : suspend (String) -> Unit {
    override suspend fun invoke(message: String) {
        owner.page.loadRemoveAll()
        AppUtils.showToast(message)
    }
}
