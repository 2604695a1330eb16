/*
 * Clears the record page's loader first, then toasts the message, which may be null.
 */
package app.opencard.pay

import app.util.AppUtils

class RecordOnlineServiceMessageSuspend(private val host: RecordRequestBuilder) {
    suspend operator fun invoke(response: String?) {
        host.fragment.loadRemoveAll()
        AppUtils.showToast(response)
    }
}
