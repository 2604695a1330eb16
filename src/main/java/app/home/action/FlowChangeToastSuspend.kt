/*
 * Calls restoreFlowCheck and loadRemoveAll on the flow UI, then shows the message through
 * showToast with its activity.
 */
package app.home.action

import app.util.showToast

class FlowChangeToastSuspend(private val owner: ChangeRequestBuilder) {
    suspend operator fun invoke(msg: String) {
        owner.flowUi.restoreFlowCheck()
        owner.flowUi.loadRemoveAll()
        showToast(owner.flowUi._mActivity, msg)
    }


}
