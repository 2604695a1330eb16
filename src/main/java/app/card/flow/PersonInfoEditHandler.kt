package app.card.flow

import app.utils.AppUtils

internal class PersonInfoEditHandler(private val personInfoHolder: PersonInfoHolder) {
    suspend operator fun invoke(message: String?) {
        personInfoHolder.uif.apply {
            // Clears the loading state before showing the message in a dialog.
            loadRemoveAll()
            AppUtils.showMessage(_mActivity, message)
        }
    }
}
