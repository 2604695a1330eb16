/*
 * Clears loading state on the service screen, then shows the exit request's message in an alert.
 */
package app.service.config

import app.util.showAlert

// 退出请求回调：显示消息
class ExitAlertContinuation(
    private val host: OnlineServiceConfigurer
) {
    suspend fun invoke(message: String) {
        host.service.loadRemoveAll()
        showAlert(host.service._mActivity, message)
    }
}
