/*
 * Calls loadRemoveAll on the owner's loader first, then shows the given text as a toast.
 */
package app.card.agent.flow

import app.util.AppUtils

class ChangeCardNextClearSuspend(private val owner: ChangeCardNextCallback) {
    suspend operator fun invoke(it: String) {
        owner.loader.loadRemoveAll()
        AppUtils.showToast(it)
    }
}
