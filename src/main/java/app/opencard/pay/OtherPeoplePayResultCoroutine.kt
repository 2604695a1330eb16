/*
 * Does the same as the error callback: it calls loadRemoveAll on the owner's page, then toasts the
 * message.
 */
package app.opencard.pay

import app.util.AppUtils

class OtherPeoplePayResultCoroutine(private val owner: ConsumeRecordRequest) : suspend (String) -> Unit {
    override suspend fun invoke(message: String) {
        owner.page.loadRemoveAll()
        AppUtils.showToast(message)
    }
}
