/*
 * onError handler for the online-service request. It ends loading through loadRemoveAll and toasts
 * the throwable's message, leaving notices and banner as they are.
 */
package app.home.action

import app.util.AppUtils

/**
 * HomeChildUiF 内 requestOnlineService 的 onError 回调。
 * 业务：结束加载并提示错误信息。
 */
class HomeChildServiceErrorCoroutine(
    private val `$this`: HomeChildServiceBuilder
) : suspend (Throwable) -> Unit {

    override suspend fun invoke(throwable: Throwable) {
        `$this`.homeChildUi.loadRemoveAll()

        AppUtils.showToast(throwable.message)
    }
}
