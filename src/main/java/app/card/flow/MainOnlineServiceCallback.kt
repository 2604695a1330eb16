package app.card.flow

import app.util.AppUtils

/**
 * Message handler (code 103) of the home page's online-service request: clears loading, then shows
 * the message in a dialog.
 */
class MainOnlineServiceCallback(private val owner: MainUifConfigBlock) : suspend (String) -> Unit {
    override suspend fun invoke(msg: String) {
        owner.uif.loadRemoveAll()
        AppUtils.showAlert(owner.uif._mActivity, msg)
    }
}
