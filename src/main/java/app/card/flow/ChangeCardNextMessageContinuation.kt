/*
 * Shows the result string as an alert on the fragment's _mActivity.
 */
package app.card.flow

import app.util.showAlert

class ChangeCardNextMessageContinuation(private val holder: ChangeInfoBusinessHolder) {
    suspend operator fun invoke(result: String) {
        showAlert(holder.fragment._mActivity, result)
    }
}
