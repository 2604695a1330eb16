/*
 * Wires each stage of the recharge request to its own handler. Each handler is built with this
 * instance so it can read ui and params. Any thrown error clears the fragment's loading views and
 * shows the error message as a toast.
 */
package app.recharge.ui

import app.network.download.RequestBuilder
import com.fendelix.common.recharge.RechargeUserUiF
import app.util.AppUtils

class RequestRechargeLambda(
    val ui: RechargeUserUiF,
    val params: HashMap<String, String>,
) : (RequestBuilder<com.google.gson.JsonObject>) -> Unit {

    override fun invoke(arg: RequestBuilder<com.google.gson.JsonObject>) {
        arg.onStart = RechargeLoadingLambda(this)::invoke
        arg.request = RechargeRequestLambda(this)::invoke
        arg.success = RechargeSuccessContinuation(this)::invoke
        arg.onCode101 = RechargeDialogContinuation(this)::invoke
        arg.onCode102 = RechargeAlertContinuation(this)::invoke
        arg.onCode103 = RechargeToastContinuation(this)::invoke
        arg.onCode104 = RechargeNoticeContinuation(this)::invoke
        arg.onError = { throwable ->
            ui.loadRemoveAll()
            AppUtils.showToast(throwable.message)
        }
    }
}
