/*
 * Calls loadRemoveAll on the owner's page, then toasts the message through the showToast overload
 * that takes the page's _mActivity.
 */
package app.opencard.pay

import app.util.AppUtils

class OtherPeoplePayToastActivityCoroutine(private val owner: ConsumeRecordRequest) : suspend (String) -> Unit {
    override suspend fun invoke(message: String) {
        owner.page.loadRemoveAll()
        AppUtils.showToast(owner.page._mActivity, message)
    }
}
