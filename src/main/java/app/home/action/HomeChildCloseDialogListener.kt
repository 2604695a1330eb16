package app.home.action

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import app.network.httpRequest
import app.util.LogWriter
import com.fendelix.mainuser.HomeChildUiF

/**
 * 来电提醒价格弹窗的确定按钮。
 * 业务：记录点击后发起请求切换开关。
 */
class HomeChildCloseDialogListener(
    private val homeChildUi: HomeChildUiF
) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        // A rapid repeat returns early, so the dialog stays open and no request is sent.
        if (homeChildUi.isRapidClick()) return

        dialogInterface.dismiss()
        LogWriter.logFunctionOpen(homeChildUi._mActivity, "营业大厅-点击-来电提醒-价格弹窗的确定按钮(当前开关：" + homeChildUi.serviceStatus + ")")
        // Requests the opposite of serviceStatus, the value just logged as the current switch state.
        homeChildUi.lifecycleScope.httpRequest(HomeChildInitializer(homeChildUi, !homeChildUi.serviceStatus))
    }
}
