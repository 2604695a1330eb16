/*
 * Calls loadRemoveAll on the owner's loader, then shows the passed message as an alert on
 * outer._mActivity.
 */
package app.card.flow

import app.util.AppUtils

class RecordingNextCallback(
    private val owner: RecordingNextHolder,
) : suspend (String) -> Unit {
    override suspend fun invoke(p1: String) {
        owner.loader.loadRemoveAll()
        AppUtils.showAlert(owner.outer._mActivity, p1)
    }
}
