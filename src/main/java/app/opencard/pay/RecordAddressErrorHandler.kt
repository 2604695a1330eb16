/*
 * Error step for the address request: it removes the loading views, then toasts the throwable's
 * message, which can be null.
 */
package app.opencard.pay

import app.util.AppUtils

internal class RecordAddressErrorHandler(private val owner: RecordAddressRequestBuilder) : ErrorContinuation {
    override suspend fun invoke(error: Throwable) {
        owner.fragment.loadRemoveAll()
        AppUtils.showToast(error.message)
    }
}
