package app.home.action

import app.util.AppUtils

/**
 * HomeChildUiF 内 request 的 onHint 回调。
 * 业务：用当前 Activity 弹窗显示收到的消息。
 */
class HomeChildDialogToastCoroutine(
    private val `$this`: HomeChildRequestBuilder
) : suspend (String) -> Unit {

    override suspend fun invoke(message: String) {
        // The hint text appears in a dialog on _mActivity, not a toast.
        AppUtils.showAlert(`$this`.homeChildUi._mActivity, message)
    }
}
