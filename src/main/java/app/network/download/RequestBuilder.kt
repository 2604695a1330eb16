/*
 * Dispatches a finished request's BaseBean by its ydCode string. "100" calls success, "102" to
 * "104" call only their own optional handlers, and the remaining codes use a local handler with a
 * NetworkConfig fallback.
 */
package app.network.download

import app.network.NetworkConfig
import com.fenmerix.network.model.BaseBean

open class RequestBuilder<T : Any> : DownloadBuilder<BaseBean<T>>() {
    var onCode101: (suspend (String) -> Unit)? = null
    var onCode102: (suspend (String) -> Unit)? = null
    var onCode103: (suspend (String) -> Unit)? = null
    var onCode104: (suspend (String) -> Unit)? = null
    var onUnknownCode: (suspend (BaseBean<T>) -> Unit)? = null

    // Code "101" and unknown codes fall back to the global handlers when no local one is set
    override suspend fun analyzeResponse(response: BaseBean<T>) {
        when (response.ydCode) {
            "100" -> {
                success(response)
            }
            "101" -> {
                if (onCode101 != null) {
                    onCode101?.invoke(response.ydMsg)
                } else {
                    NetworkConfig.stringCallback?.invoke(response.ydMsg)
                }
            }
            "102" -> {
                // There is no global fallback here: with onCode102 unset, a "102" response is
                // dropped without any callback.
                onCode102?.invoke(response.ydMsg)
            }
            "103" -> {
                onCode103?.invoke(response.ydMsg)
            }
            "104" -> {
                onCode104?.invoke(response.ydMsg)
            }
            else -> {
                if (onUnknownCode != null) {
                    onUnknownCode?.invoke(response)
                } else {
                    // For example, a ydCode of "500" with no onUnknownCode reaches
                    // NetworkConfig.beanCallback. If that callback is also null, nothing runs.
                    NetworkConfig.beanCallback?.invoke(response)
                }
            }
        }
    }
}
