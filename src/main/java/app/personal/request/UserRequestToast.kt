/*
 * Clears loading views, then shows the text in an alert rather than a toast.
 */
package app.personal.request

import app.util.AppUtils

suspend fun UserRequestToast(holder: BusinessEditCallback, value: String) {
    holder.owner.loadRemoveAll()
    AppUtils.showAlert(holder.owner._mActivity, value)
}
