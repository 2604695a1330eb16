/*
 * Clears the record page's loader, then shows the possibly null message as a toast.
 */
package app.opencard.pay

import app.util.AppUtils

class RecordOnlineServiceErrorSuspend(private val host: RecordRequestBuilder) {
    suspend operator fun invoke(response: String?) {
        host.fragment.loadRemoveAll()
        AppUtils.showToast(response)
    }
}
