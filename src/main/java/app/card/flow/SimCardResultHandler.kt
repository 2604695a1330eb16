/*
 * Clears the loading views, toasts the response text, then re-enables the right-hand buttons.
 */
package app.card.flow

import app.util.toast

class SimCardResultHandler(private val parent: PersonNumInfoConfigLambda) {

    fun handle(responseValue: String) {
        parent.uif.loadRemoveAll()
        responseValue.toast()
        parent.uif.enableRightButtons()
    }
}
