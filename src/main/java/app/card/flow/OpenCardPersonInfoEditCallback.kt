/*
 * Shows the given message as an alert on the person-info page's activity.
 */
package app.card.flow

import app.util.AppUtils

internal class OpenCardPersonInfoEditCallback(private val p: CardPersonInfoSetup) {
    suspend operator fun invoke(msg:String) {
        AppUtils.showAlert(p.uif._mActivity, msg)
    }
}
