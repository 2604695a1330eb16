/*
 * Shows the message as a toast on the host activity without clearing loading state.
 */
package app.service.config

import app.util.showToast

// 退出请求回调：显示消息
class ExitToastContinuation(
    private val host: OnlineServiceConfigurer
) {
    suspend fun invoke(message: String) {
        showToast(host.service._mActivity, message)
    }
}
