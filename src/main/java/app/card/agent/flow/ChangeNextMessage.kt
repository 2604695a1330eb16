package app.card.agent.flow

import common.utils.AppUtils

/**
 * Clears all loading overlays before showing the message through AppUtils.startSubmitMessage.
 */
fun changeNextMessageLambda(
    loadView: LoadView,
): suspend (String) -> Unit = { msg ->
    loadView.loadRemoveAll()
    AppUtils.startSubmitMessage(msg)
}
