/*
 * Clears the owner UI's loading views, then toasts the received message, taking the same steps as
 * CodeRequestMessageHandler.
 */
package app.login

import app.util.AppUtils

class CodeRequestToastHandler(private val owner: ChangeCardNextCallback) : suspend (String) -> Unit {
    override suspend fun invoke(p1: String) {
        owner.ui.apply {
            loadRemoveAll()
        }
        AppUtils.showToast(p1)
    }
}
