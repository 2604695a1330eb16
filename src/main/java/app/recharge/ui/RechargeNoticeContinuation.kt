/*
 * Clears loading state on the recharge screen, then passes the message to the toast helper
 * imported under another name.
 */
package app.recharge.ui

import app.util.showToast as showMessage

// 充值请求回调：显示消息
class RechargeNoticeContinuation(
    private val host: RequestRechargeLambda
) {
    suspend fun invoke(message: String) {
        // 清理状态
        host.ui.loadRemoveAll()

        showMessage(message)
    }

}
