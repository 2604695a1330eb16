/*
 * After logout succeeds, clears loading on the holder's screen and toasts the result.
 */
package app.card.flow

import app.util.toast as showToast

class PersonLogOutSuccess(private val parent: PersonNumRequestBuilder) {
    suspend operator fun invoke(result: String) {
        parent.ui.loadRemoveAll()
        result.showToast()
    }
}
