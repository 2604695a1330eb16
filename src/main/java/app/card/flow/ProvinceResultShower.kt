/*
 * Shows the message in an alert dialog on the page's activity. It calls no loader here.
 */
package app.card.flow

import app.util.showAlert as showHintDialog

class ProvinceResultShower(private val p: OpenCardAddressInfoInit) {
    suspend operator fun invoke(msg: String) {
        showHintDialog(p.page._mActivity, msg)
    }
}
