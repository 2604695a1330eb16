/*
 * Ends the loading state on the owner's uif, then shows the given message as a toast.
 */
package app.card.flow

import app.util.AppUtils

class MainOnlineServiceAction(private val owner: MainUifConfigBlock) {

    suspend operator fun invoke(value: String) {
        owner.uif.run {
            loadRemoveAll()
            // show the message
            AppUtils.showToast(value)
        }
    }
}
