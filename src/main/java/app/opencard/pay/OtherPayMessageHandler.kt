/*
 * Shows the string as a toast on the page's activity and, unlike the neighbouring handlers, leaves
 * the loading views in place.
 */
package app.opencard.pay

import app.util.AppUtils

internal class OtherPayMessageHandler(private val owner: OtherPeoplePayRequestBuilder) : SuccessContinuation<String> {
    override suspend fun invoke(s: String) {
        AppUtils.showToast(owner.page._mActivity, s)
    }
}
