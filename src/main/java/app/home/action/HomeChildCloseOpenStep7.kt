/*
 * Handles code 104 by first clearing the fragment's loading views, then toasting the message.
 */
package app.home.action

import app.util.AppUtils

class HomeChildCloseOpenStep7(private val outer: HomeChildInitializer) {
    suspend operator fun invoke(msg: String?) {
        outer.ui.loadRemoveAll()
        AppUtils.showToast(msg)
    }
}
