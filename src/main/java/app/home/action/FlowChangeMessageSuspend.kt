/*
 * Passes the given message to showToast, with the owner's flow UI activity as context.
 */
package app.home.action

import app.util.showToast as showMessage

class FlowChangeMessageSuspend(private val owner: ChangeRequestBuilder) {
    suspend operator fun invoke(msg: String) {
        showMessage(owner.flowUi._mActivity, msg)
    }
}
