/*
 * Callback that clears all load states on the view, then toasts the message.
 */
package app.card.agent.flow

import app.util.AppUtils

fun changeNextMessageLambda(
    loadView: app.loader.LoadStateListener,
): suspend (String) -> Unit = { msg ->
    loadView.loadRemoveAll()
    AppUtils.showToast(msg)
}
