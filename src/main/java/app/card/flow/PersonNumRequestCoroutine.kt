/*
 * Calls loadRemoveAll on the owner's view, then shows the text as a toast through its _mActivity.
 */
package app.card.flow

import app.util.AppUtils

class PersonNumRequestCoroutine(private val owner: PersonNumInfoConfigurer) {

    suspend operator fun invoke(it: String) {
        owner.view.loadRemoveAll()
        AppUtils.showToast(owner.view._mActivity, it)
    }
}
