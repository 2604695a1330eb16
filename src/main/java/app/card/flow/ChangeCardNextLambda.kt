/*
 * Clears the loader's loading state, then shows the message as a toast without an activity.
 */
package app.card.flow

import app.util.AppUtils

class ChangeCardNextLambda(private val owner: ChangeInfoBusinessHolder) {
    suspend operator fun invoke(value: String) {
        owner.loader.loadRemoveAll()
        AppUtils.showToast(value)
    }
}
