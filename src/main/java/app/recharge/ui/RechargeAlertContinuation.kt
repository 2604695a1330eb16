/*
 * Clears all loading state on the recharge screen, then shows the given message in an alert on its
 * activity.
 */
package app.recharge.ui

import app.util.showAlert

// 充值请求回调：显示消息
class RechargeAlertContinuation(
    private val host: RequestRechargeLambda
) {
    suspend fun invoke(it: String) {
        // 清理状态
        host.ui.loadRemoveAll()

        showAlert(host.ui._mActivity, it)
    }

}
