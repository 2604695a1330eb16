/*
 * Success callback that shows the received message as an alert on _mActivity.
 */
package app.card.agent.flow

import com.fendelix.open.card.agent.ChangeCardBusinessAgentUIF
import app.util.AppUtils

fun ChangeCardBusinessAgentUIF.changeEditSuccessLambda(): suspend (String) -> Unit = { msg ->
    AppUtils.showAlert(_mActivity, msg)
}
