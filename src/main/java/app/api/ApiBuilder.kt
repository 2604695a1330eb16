package app.api

import app.loader.LoadStateListener
import app.util.AppUtils

/**
 * The request layer's shared display of a failed request: the page's load states are cleared and
 * the failure (a Throwable's message or the server's message) is shown as a toast.
 */
object ApiBuilder {
    fun handleError(loader: LoadStateListener, error: Any?) {
        loader.loadRemoveAll()
        AppUtils.showToast(if (error is Throwable) error.message else error?.toString())
    }
}
