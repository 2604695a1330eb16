/*
 * Removes the UI's loading state, then shows the message in an alert on its activity.
 */
package app.card.flow

import app.util.AppUtils

class LogOutLambda(private val owner: PersonNumRequestBuilder) {
    suspend operator fun invoke(value: String) {
        owner.ui.loadRemoveAll()
        AppUtils.showAlert(owner.ui._mActivity, value)
    }
}
