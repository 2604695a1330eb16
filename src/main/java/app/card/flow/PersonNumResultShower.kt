/*
 * Calls loadRemoveAll on the view, then shows the message as a toast.
 */
package app.card.flow

import app.util.showToast

class PersonNumResultShower(private val p: PersonNumInfoConfigurer) {
    suspend operator fun invoke(msg: String) {
        p.view.loadRemoveAll()
        showToast(msg)
    }
}
