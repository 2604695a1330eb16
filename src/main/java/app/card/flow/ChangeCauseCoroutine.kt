/*
 * Calls loadRemoveAll on the owner's changeCardUi, then shows the given text as a toast.
 */
package app.card.flow

import app.util.AppUtils

class ChangeCauseCoroutine(private val owner: ChangeCardFlowConfig) {

    suspend operator fun invoke(it: String) {
        owner.changeCardUi.loadRemoveAll()
        AppUtils.showToast(it)
    }
}
