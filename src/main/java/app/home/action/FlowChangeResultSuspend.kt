/*
 * Calls restoreFlowCheck and then loadRemoveAll on the flow UI, then toasts the message.
 */
package app.home.action

import app.util.toast

class FlowChangeResultSuspend(private val owner: ChangeRequestBuilder) {
    suspend operator fun invoke(msg: String) {
        owner.flowUi.restoreFlowCheck()
        owner.flowUi.loadRemoveAll()
        msg.toast()
    }
}
