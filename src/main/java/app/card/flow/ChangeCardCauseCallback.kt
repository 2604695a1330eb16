/*
 * Calls loadRemoveAll on the change-card page first, then shows the message as an alert on the
 * page's activity.
 */
package app.card.flow

import app.util.AppUtils
import com.fendelix.open.card.ChangeCardBusinessUIF

internal class ChangeCardCauseCallback(private val p: ChangeCardFlowConfig) {
    suspend operator fun invoke(msg:String) {
        p.changeCardUi.loadRemoveAll()
        val code = ChangeCardBusinessUIF.REQUEST_CODE
        AppUtils.showAlert(p.changeCardUi._mActivity, msg)
    }
}
