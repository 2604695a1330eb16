/*
 * On a failed flow change, restores the flow selection, removes the loading indicators and toasts
 * the error message.
 */
package app.home.action

import app.util.toast as showMessage
import com.fendelix.mainuser.HomeFlowSelectUIF

class ChangeErrorHandler(
    private val receiver: ChangeRequestBuilder,
) {

    suspend operator fun invoke(it: Throwable) {
        receiver.flowUi.restoreFlowCheck()
        receiver.flowUi.loadRemoveAll()
        it.message.showMessage()
    }
}
