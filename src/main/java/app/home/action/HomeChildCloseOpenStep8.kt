/*
 * Handles request errors by clearing loading views and toasting the throwable's message, which may
 * be null.
 */
package app.home.action

import app.util.AppUtils

class HomeChildCloseOpenStep8(private val outer: HomeChildInitializer) {
    suspend operator fun invoke(error: Throwable) {
        outer.ui.loadRemoveAll()
        AppUtils.showToast(error.message)
    }
}
