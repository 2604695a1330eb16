/*
 * Suspend callback that shows a message as an alert on the activity of the holder's owner UIF.
 */
package app.card.flow

import app.util.AppUtils

class ChangeCardEditMessageContinuation(val owner: ActiveNextHolder) : suspend (String) -> Unit {

    override suspend fun invoke(msg: String) {
        AppUtils.showAlert(
            this.owner.owner.`_mActivity`,
            msg
        )
    }
}
