/*
 * Calls loadRemoveAll on the owner's loader, then shows the given text in an alert on the
 * fragment's activity.
 */
package app.card.agent.flow

import app.util.AppUtils

class ChangeCardNextMessageSuspend(private val owner: ChangeCardNextCallback) {
    suspend operator fun invoke(it: String) {
        owner.loader.loadRemoveAll()
        AppUtils.showAlert(
            owner.fragment._mActivity, it
        )
    }
}
