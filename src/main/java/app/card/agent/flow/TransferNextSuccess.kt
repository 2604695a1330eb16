package app.card.agent.flow

import com.fendelix.open.card.agent.TransferBusinessAgentUIF
import common.utils.AppUtils

/**
 * Removes every loading overlay before opening the transfer success screen with the message.
 */
fun TransferBusinessAgentUIF.transferNextSuccessLambda(
    loadView: LoadView,
): suspend (String) -> Unit = { msg ->
    loadView.loadRemoveAll()
    AppUtils.toStartTransferSuccess(_mActivity, msg)
}
