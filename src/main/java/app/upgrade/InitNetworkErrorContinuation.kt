package app.upgrade

import com.fenmerix.network.model.BaseBean
import q.v.s_2

val InitNetworkErrorContinuation : (suspend ( BaseBean<*>) -> Unit) = {data ->
    s_2.C4("未定义的code"+data.ydCode)
}
