/*
 * Clears the screen's loading state, then shows the server message as a toast.
 */
package app.person.request.record

import app.util.AppUtils

class ConsumeAllToastHandler(uif: BusinessEditCallback) {
    private val uif: BusinessEditCallback = uif

    suspend operator fun invoke(msg: String) {
        uif.uif.loadRemoveAll()
        AppUtils.showToast(uif.uif._mActivity, msg)
    }
}
