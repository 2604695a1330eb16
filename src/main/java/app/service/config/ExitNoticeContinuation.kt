/*
 * Clears all loading on the service screen before passing the message to the toast helper imported
 * under another name.
 */
package app.service.config

import app.util.showToast as showMessage

// 退出请求回调：显示消息
class ExitNoticeContinuation(
    private val host: OnlineServiceConfigurer
) {
    suspend fun invoke(message: String) {
        host.service.loadRemoveAll()
        showMessage(message)
    }
}
