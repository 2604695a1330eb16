package app.card.flow

import common.util.AppUtils

class PersonCountryToastCallback(
    private val owner: PersonInfoRequestBlock,
) : suspend (String) -> Unit {
    /**
     * Shows a notice dialog on the screen's activity and makes no loadRemoveAll call.
     */
    override suspend fun invoke(p1: String) {
        AppUtils.showNoticeDialog(owner.screen._mActivity, p1)
    }
}
