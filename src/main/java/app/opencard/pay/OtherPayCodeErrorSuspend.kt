/*
 * Error callback for the get-code request: it clears the page's loader, then toasts the
 * throwable's message.
 */
package app.opencard.pay

import app.util.AppUtils

class OtherPayCodeErrorSuspend(private val builder: OtherPeoplePayRequestBuilder) {

    suspend operator fun invoke(response: Throwable) {
        builder.page.loadRemoveAll()
        AppUtils.showToast(response.message)
    }
}
