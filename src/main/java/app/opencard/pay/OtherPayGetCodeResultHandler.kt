/*
 * String-result step: it removes the loading views first, then shows the message as a toast.
 */
package app.opencard.pay

import app.util.AppUtils

internal class OtherPayGetCodeResultHandler(private val owner: OtherPeoplePayRequestBuilder) : SuccessContinuation<String> {
    override suspend fun invoke(msg: String) {
        owner.page.loadRemoveAll()
        AppUtils.showToast(msg)
    }
}
