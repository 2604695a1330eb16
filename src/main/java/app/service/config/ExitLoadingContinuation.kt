/*
 * Calls loading(false) on the service screen and touches no other state.
 */
package app.service.config

// 退出请求回调
class ExitLoadingContinuation(
    private val host: OnlineServiceConfigurer
) {
    suspend fun invoke() {
        host.service.loading(false)
    }
}
