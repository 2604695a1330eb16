/*
 * Clears the record page's loader, then shows the message in an alert on the fragment's activity.
 */
package app.opencard.pay

import app.util.AppUtils

class RecordOnlineServiceActivityToast(private val host: RecordRequestBuilder) {
    suspend operator fun invoke(response: String?) {
        host.fragment.loadRemoveAll()
        AppUtils.showAlert(host.fragment._mActivity, response)
    }
}
