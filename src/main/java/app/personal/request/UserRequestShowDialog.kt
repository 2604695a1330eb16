/*
 * Clears loading views, then shows the text as a toast rather than an alert.
 */
package app.personal.request

import app.util.AppUtils

suspend fun UserRequestShowDialog(holder: BusinessEditCallback, value: String) {
    holder.owner.loadRemoveAll()
    AppUtils.showToast(value)
}
