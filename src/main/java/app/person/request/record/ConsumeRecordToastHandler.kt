package app.person.request.record

import common.util.AppUtils

class ConsumeRecordToastHandler(private val owner: ConsumeRecordRequest) {
    suspend operator fun invoke(message: String) {
        // Shows a long toast, unlike the short one in ConsumeRecordMessageHandler.
        AppUtils.showLongToast(owner.fragment._mActivity, message)
    }
}
