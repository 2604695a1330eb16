/*
 * Calls loadRemoveAll on the owner's loader, then shows the text as a toast through the fragment's
 * _mActivity.
 */
package app.card.flow

import app.util.AppUtils

class TransferNextCoroutine(private val owner: NextStepHolder) {

    suspend operator fun invoke(it: String) {
        owner.loader.loadRemoveAll()
        AppUtils.showToast(owner.fragment._mActivity, it)
    }
}
