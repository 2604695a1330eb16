/*
 * Calls loadRemoveAll on the owner's page, then shows the text as a toast through that page's
 * _mActivity.
 */
package app.card.flow

import app.util.AppUtils

class OnlineServiceCoroutine(private val owner: OpenCardMainAgentInit) {

    suspend operator fun invoke(it: String) {
        owner.page.loadRemoveAll()
        AppUtils.showToast(owner.page._mActivity, it)
    }
}
