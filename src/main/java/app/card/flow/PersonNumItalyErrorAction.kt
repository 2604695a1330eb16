/*
 * Handles a throwable by ending the loading state on the presenter's uif and toasting its message,
 * which may be null.
 */
package app.card.flow

import app.util.AppUtils

class PersonNumItalyErrorAction(private val owner: PersonNumInfoPresenter) {
    suspend operator fun invoke(value: Throwable) {
        with(owner.uif) {
            loadRemoveAll()
            // show the error message
            AppUtils.showToast(value.message)
        }
    }
}
