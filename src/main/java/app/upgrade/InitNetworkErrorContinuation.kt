/*
 * Toasts a fixed undefined-code message followed by the response's code value.
 */
package app.upgrade

import com.fenmerix.network.model.BaseBean
import app.util.AppUtils

val InitNetworkErrorContinuation : (suspend ( BaseBean<*>) -> Unit) = {data ->
    AppUtils.showToast("未定义的code"+data.ydCode)
}
