package app.home.action

import app.util.AppUtils

/**
 * HomeChildUiF 内 request 的 onToast 回调。
 * 业务：用当前 Activity 打开收到的地址。
 */
class HomeChildToastCoroutine(
    private val `$this`: HomeChildRequestBuilder
) : suspend (String) -> Unit {

    override suspend fun invoke(url: String) {
        // The onToast string is opened as a URL, not shown.
        AppUtils.navigateWith(`$this`.homeChildUi._mActivity, url)
    }
}
