/*
 * Shows the result string as a toast on the fragment's _mActivity, without calling loadRemoveAll.
 */
package app.card.flow

import app.util.showToast as showMessage

class TransferEditMessageContinuation(private val holder: ChangeInfoBusinessHolder) {
    suspend operator fun invoke(result: String) {
        showMessage(holder.fragment._mActivity, result)
    }
}
