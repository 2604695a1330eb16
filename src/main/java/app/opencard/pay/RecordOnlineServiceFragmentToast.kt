package app.opencard.pay

import app.util.AppUtils

class RecordOnlineServiceFragmentToast(private val host: RecordRequestBuilder) {
    suspend operator fun invoke(response: String?) {
        // Like the sibling handlers, the loader goes first; the message is shown in a dialog.
        host.fragment.loadRemoveAll()
        AppUtils.showAlert(host.fragment._mActivity, response)
    }
}
