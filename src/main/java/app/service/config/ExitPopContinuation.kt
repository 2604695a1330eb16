/*
 * After a successful exit request, clears loading and pops the service screen. The response bean
 * is not read.
 */
package app.service.config

import com.google.gson.JsonObject
import com.fenmerix.network.model.BaseBean

// 退出请求成功回调
class ExitPopContinuation(
    private val host: OnlineServiceConfigurer
) {
    suspend fun invoke(bean: BaseBean<JsonObject>) {
        host.service.loadRemoveAll()
        host.service.pop()
    }
}
