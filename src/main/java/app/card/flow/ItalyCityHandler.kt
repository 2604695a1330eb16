/*
 * Passes the response string to showToast on the activity behind the presenter's screen.
 */
package app.card.flow

import app.util.showToast as showMessage

class ItalyCityHandler(private val parent: PersonNumInfoPresenter) {

    fun handle(responseValue: String) {
        parent.personNumInfoUi._mActivity.showMessage(responseValue)
    }
}
