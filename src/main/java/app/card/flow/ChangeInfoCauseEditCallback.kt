/*
 * Shows the given message as an alert on the change-info page's activity.
 */
package app.card.flow

import app.util.AppUtils
import com.fendelix.open.card.ChangeInfoBusinessUIF0

internal class ChangeInfoCauseEditCallback(private val p: ChangeInfoBusinessHolder) {
    suspend operator fun invoke(msg:String) {
        AppUtils.showAlert(p.uif._mActivity, msg)
    }
}
