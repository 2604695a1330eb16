package app.opencard.pay

import common.util.AppUtils

class RecordOnlineServiceFragmentToast(private val host: RecordRequestBuilder) {
    suspend operator fun invoke(response: String?) {
        // Unlike the sibling handlers, this leaves the loader in place and shows a dialog.
        AppUtils.showTipDialog(host.fragment._mActivity, response)
    }
}
