/*
 * Calls loadRemoveAll on the fragment, then toasts the message on the fragment's activity.
 */
package app.opencard.pay

import app.util.AppUtils

class ShowMessageAction(private val owner: RecordFragmentHolder) : suspend (String) -> Unit {

    override suspend fun invoke(msg: String) {
        owner.fragment.loadRemoveAll()
        AppUtils.showToast(owner.fragment._mActivity, msg)
    }

}
