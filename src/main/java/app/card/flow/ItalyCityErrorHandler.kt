/*
 * Clears all loading on the person number screen, then shows the message as a toast.
 */
package app.card.flow

import app.util.AppUtils

internal class ItalyCityErrorHandler(private val italyHolder: PersonNumInfoPresenter) {
    suspend operator fun invoke(message: String?) {
        italyHolder.personNumInfoUi.loadRemoveAll()
        AppUtils.showToast(message)
    }
}
