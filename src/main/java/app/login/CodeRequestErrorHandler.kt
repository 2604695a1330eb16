/*
 * Clears the owner UI's loading views, then toasts the throwable's message, which may be null.
 */
package app.login

import app.util.AppUtils

class CodeRequestErrorHandler(private val owner: ChangeCardNextCallback) : suspend (Throwable) -> Unit {
    override suspend fun invoke(p1: Throwable) {
        owner.ui.loadRemoveAll()
        AppUtils.showToast(p1.message)
    }
}
