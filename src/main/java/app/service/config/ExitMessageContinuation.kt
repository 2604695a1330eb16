/*
 * Clears loading state on the service screen, then shows the exit request's message through the
 * toast helper.
 */
package app.service.config

import app.util.showToast as showMessage

// 退出请求回调：显示消息
class ExitMessageContinuation(
    private val host: OnlineServiceConfigurer
) {
    suspend fun invoke(message: String) {
        host.service.loadRemoveAll()
        showMessage(message)
    }
}
