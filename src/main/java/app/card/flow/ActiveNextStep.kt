/*
 * Shows the given text as an alert on the holder page's activity.
 */
package app.card.flow

import app.util.AppUtils

class ActiveNextStep(private val outer: ActiveNextHolder) {
    operator fun invoke(url: String) {
        AppUtils.showAlert(outer.uif._mActivity, url)
    }
}
