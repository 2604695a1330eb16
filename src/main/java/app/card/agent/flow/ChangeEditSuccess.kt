package app.card.agent.flow

import com.fendelix.open.card.agent.ChangeCardBusinessAgentUIF
import common.utils.AppUtils

/**
 * Passes the message straight to the transfer success screen without touching loading views.
 */
fun ChangeCardBusinessAgentUIF.changeEditSuccessLambda(): suspend (String) -> Unit = { msg ->
    AppUtils.toStartTransferSuccess(_mActivity, msg)
}
