/*
 * Calls loadRemoveAll on the screen, then shows the message in an alert dialog on its activity.
 */
package app.card.flow

import app.util.showAlert as showMessageDialog

class CountryResultShower(private val p: PersonNumInfoInitializer) {
    suspend operator fun invoke(msg: String) {
        p.screen.loadRemoveAll()
        showMessageDialog(p.screen._mActivity, msg)
    }
}
