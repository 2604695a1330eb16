/*
 * Clears the loading views, then shows the string in an alert on the page's activity rather than
 * in a toast.
 */
package app.opencard.pay

import app.util.AppUtils

internal class OtherPayToastHandler(private val owner: OtherPeoplePayRequestBuilder) : SuccessContinuation<String> {
    override suspend fun invoke(s: String) {
        owner.page.loadRemoveAll()
        AppUtils.showAlert(owner.page._mActivity, s)
    }
}
