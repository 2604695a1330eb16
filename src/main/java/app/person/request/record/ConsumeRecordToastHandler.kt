/*
 * Shows a consume-record message as a toast on the owner fragment's activity.
 */
package app.person.request.record

import app.util.AppUtils

class ConsumeRecordToastHandler(private val owner: ConsumeRecordRequestBlock) {
    suspend operator fun invoke(message: String) {
        AppUtils.showToast(owner.fragment._mActivity, message)
    }
}
