/*
 * Shows the result string as a toast on the fragment's _mActivity, using showToast imported as
 * showMessage.
 */
package app.card.flow

import app.util.showToast as showMessage

class ChangeInfoEditMessageContinuation(private val holder: ChangeInfoBusinessHolder) {
    suspend operator fun invoke(result: String) {
        showMessage(
            holder.fragment._mActivity,
            result
        )
    }
}
