/*
 * Ends the loading state on the holder's uif, then shows the given message as a toast.
 */
package app.card.flow

import app.util.AppUtils

class BusinessUserNextMessageAction(private val owner: BusinessUserHolder2) {

    suspend operator fun invoke(value: String) {
        with(owner.uif) {
            loadRemoveAll()
            // show the message
            AppUtils.showToast(value)
        }
    }
}
