/*
 * Clears the owner UI's loading views, then shows the received text as a toast.
 */
package app.login

import app.util.AppUtils

class CodeRequestMessageHandler(private val owner: ChangeCardNextCallback) : suspend (String) -> Unit {
    override suspend fun invoke(p1: String) {
        owner.ui.apply {
            loadRemoveAll()
        }
        AppUtils.showToast(p1)
    }
}
