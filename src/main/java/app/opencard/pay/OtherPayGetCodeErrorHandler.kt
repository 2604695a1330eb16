/*
 * Handles a string result from the get-code request by clearing the loading views and showing the
 * text as a toast.
 */
package app.opencard.pay

import app.util.AppUtils

internal class OtherPayGetCodeErrorHandler(private val owner: OtherPeoplePayRequestBuilder) : SuccessContinuation<String> {
    override suspend fun invoke(s: String) {
        owner.page.loadRemoveAll()
        AppUtils.showToast(s)
    }
}
