/*
 * Transfer success callback: clears the given view's load states, then shows the message in an
 * alert on _mActivity.
 */
package app.card.agent.flow

import com.fendelix.open.card.agent.TransferBusinessAgentUIF
import app.util.AppUtils

fun TransferBusinessAgentUIF.transferNextSuccessLambda(
    loadView: app.loader.LoadStateListener,
): suspend (String) -> Unit = { msg ->
    loadView.loadRemoveAll()
    AppUtils.showAlert(_mActivity, msg)
}
