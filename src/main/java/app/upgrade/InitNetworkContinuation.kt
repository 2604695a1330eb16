package app.upgrade

import q.v.s_2

val InitNetworkContinuation : (suspend (String)  -> Unit ) = {data ->
    s_2.C4(data)
}
