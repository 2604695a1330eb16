/*
 * Clears loading state, then reuses the recharge screen's loading dialog to show the message as a
 * tip with its own listener.
 */
package app.recharge.ui

import android.view.View
import app.dialog.TipDialog

// 充值请求回调：以提示弹窗显示消息
class RechargeDialogContinuation(
    private val host: RequestRechargeLambda
) {
    suspend fun invoke(it: String) {
        // 清理状态
        host.ui.loadRemoveAll()

        host.ui.loadingDialog.configure(content = it)
        // Both callbacks are empty, so confirming or cancelling the tip starts no further work
        // from here.
        host.ui.loadingDialog.listener = object : TipDialog.Listener {
            override fun onConfirm(v: View) {

            }

            override fun onCancel(v: View) {

            }

        }
        host.ui.loadingDialog.showTip(host.ui.childFragmentManager)
    }
}
