/*
 * Clears loading on the change card screen, then shows the error's message as a toast.
 */
package app.card.flow

import app.util.AppUtils

internal class RequestCauseErrorHandler(private val causeHolder: ChangeCardFlowConfig) {
    suspend operator fun invoke(error: Throwable) {
        causeHolder.changeCardUi.loadRemoveAll()
        AppUtils.showToast(error.message)
    }
}
