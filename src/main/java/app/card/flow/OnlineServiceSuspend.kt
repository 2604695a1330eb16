package app.card.flow

import app.util.AppUtils

/**
 * Message handler (code 102) of the home page's online-service request: clears loading, then shows
 * the message on the page's activity.
 */
class OnlineServiceSuspend(private val owner: MainUifConfigBlock) : suspend (String) -> Unit {
    override suspend fun invoke(msg: String) {
        owner.uif.loadRemoveAll()
        AppUtils.showToast(owner.uif._mActivity, msg)
    }
}
