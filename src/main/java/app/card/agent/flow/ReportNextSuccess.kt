/*
 * Success callback: clears all load states, then shows the message as an alert on _mActivity.
 */
package app.card.agent.flow

import com.fendelix.open.card.agent.OpenCardSIMCardMainUIF
import app.util.AppUtils

fun OpenCardSIMCardMainUIF.reportNextSuccessLambda(): suspend (String) -> Unit = { msg ->
    loadRemoveAll()
    AppUtils.showAlert(_mActivity, msg)
}
