package app.card.flow

import common.util.AppUtils

class BusinessListToastCallback(
    private val owner: BusinessUserHolder,
) : suspend (String) -> Unit {
    /**
     * Shows a notice dialog only and makes no loadRemoveAll call.
     */
    override suspend fun invoke(p1: String) {
        AppUtils.showNoticeDialog(owner.outer._mActivity, p1)
    }
}
