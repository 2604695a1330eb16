package app.opencard.pay

import app.util.AppUtils

class RecordOnlineServiceFragmentToast(private val host: RecordRequestBuilder) {
    suspend operator fun invoke(response: String?) {
        // Unlike the sibling handlers, this leaves the loader in place and shows a dialog.
        AppUtils.showAlert(host.fragment._mActivity, response)
    }
}
