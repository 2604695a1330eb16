/*
 * On a failed exit request, clears loading state and passes on the exception's message, which can
 * be null.
 */
package app.service.config

import app.util.showToast as showMessage

// 发生错误了
class ExitFailureContinuation(
    private val host: OnlineServiceConfigurer
) {
    /**
     * 请求失败
     */
    suspend fun invoke(e: Throwable) {
        host.service.loadRemoveAll()
        showMessage(e.message)
    }
}
