/*
 * Handles response code 104 by restoring the flow selection, clearing the loading indicators and
 * toasting the response body.
 */
package app.home.action

import app.util.toast as showMessage
import com.fendelix.mainuser.HomeFlowSelectUIF

class ChangeSuccessHandler(
    private val receiver: ChangeRequestBuilder,
) {

    suspend operator fun invoke(body: String) {
        receiver.flowUi.restoreFlowCheck()
        receiver.flowUi.loadRemoveAll()
        body.showMessage()
    }
}
