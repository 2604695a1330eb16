package app.card.flow

import app.util.AppUtils

/**
 * Message handler (code 104) of the home page's online-service request: clears loading, then
 * toasts the message.
 */
class MainOnlineServiceErrorCallback(private val owner: MainUifConfigBlock) : suspend (String) -> Unit {
    override suspend fun invoke(msg: String) {
        owner.uif.loadRemoveAll()
        AppUtils.showToast(msg)
    }
}
