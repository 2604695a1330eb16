/*
 * Clears all loading on the personal info screen, then shows the message as a toast from that
 * screen's activity.
 */
package app.card.flow

import app.util.AppUtils

internal class PersonInfoEditHandler(private val personInfoHolder: CardPersonInfoSetup) {
    suspend operator fun invoke(message: String?) {
        personInfoHolder.uif.apply {
            loadRemoveAll()
            AppUtils.showToast(_mActivity, message)
        }
    }
}
