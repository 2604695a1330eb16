/*
 * Shows the message as a toast on the host activity and leaves loading state untouched, unlike the
 * other recharge callbacks.
 */
package app.recharge.ui

import app.util.showToast

// 充值请求回调：显示消息
class RechargeToastContinuation(
    private val host: RequestRechargeLambda
) {
    suspend fun invoke(it: String) {
        showToast(host.ui._mActivity, it)
    }


}
