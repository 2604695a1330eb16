/*
 * Toasts the message through the page's _mActivity without calling loadRemoveAll, unlike its
 * sibling callbacks.
 */
package app.opencard.pay

import app.util.AppUtils

class OtherPeoplePayToastCoroutine(private val owner: ConsumeRecordRequest) : suspend (String) -> Unit {
    override suspend fun invoke(message: String) {
        AppUtils.showToast(owner.page._mActivity, message)
    }
}
