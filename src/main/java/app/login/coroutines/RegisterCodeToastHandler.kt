/*
 * Clears the registration page's loading views, then shows the given message string as a toast.
 */
package app.login.coroutines

import app.util.AppUtils

internal class RegisterCodeToastHandler(private val owner: BusinessEditCallback) {
    suspend operator fun invoke(str: String) {
        owner.owner.loadRemoveAll()
        AppUtils.showToast(str)
    }
}
