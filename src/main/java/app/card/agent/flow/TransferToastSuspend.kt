/*
 * Shows the given text as a toast on the transfer agent's activity; nothing else changes.
 */
package app.card.agent.flow

import app.util.AppUtils
import com.fendelix.open.card.agent.TransferBusinessAgentUIF

internal class TransferToastSuspend(val agent: TransferBusinessAgentUIF)

internal suspend fun TransferToastSuspend.databind(result: String) {
    AppUtils.showToast(agent._mActivity, result)
}
