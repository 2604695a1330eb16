/*
 * Ends the loading state, shows the given text in an alert rather than a toast, and then
 * re-enables the right buttons.
 */
package app.card.flow

import app.util.AppUtils

class PersonNumSimNumberAction(private val owner: PersonNumInfoConfigLambda) {
    suspend operator fun invoke(value: String) {
        with(owner.uif) {
            loadRemoveAll()
            // show the message
            AppUtils.showAlert(_mActivity, value)
            enableRightButtons()
        }
    }
}
