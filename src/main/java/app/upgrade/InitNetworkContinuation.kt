/*
 * Shows the received string as a toast and keeps no state between calls.
 */
package app.upgrade

import app.util.AppUtils

val InitNetworkContinuation : (suspend (String)  -> Unit ) = {data ->
    AppUtils.showToast(data)
}
