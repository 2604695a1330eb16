package app.recharge.ui

import app.network.download.RequestBuilder
import com.fendelix.common.recharge.RechargeUserUiF
import app.util.AppUtils

/**
 * Routes each outcome of the sureRechargePay request to the fragment.
 */
internal class RequestRechargeLambda(
    private val ui: RechargeUserUiF,
    private val params: HashMap<String, Any?>,
) : (RequestBuilder<com.google.gson.JsonObject>) -> Unit {

    override fun invoke(arg: RequestBuilder<com.google.gson.JsonObject>) {
        arg.onStart = RechargeLoadingLambda(ui)
        arg.request(RechargeRequestLambda(params))
        arg.success(RechargeSuccessContinuation(ui))
        arg.dialog = RechargeDialogContinuation(ui)
        arg.alert = RechargeAlertContinuation(ui)
        arg.toast = RechargeToastContinuation(ui)
        arg.noData = RechargeNoticeContinuation(ui)
        // Loading views are cleared before the error message is shown.
        arg.error = { throwable ->
            ui.loadRemoveAll()
            AppUtils.showToast(throwable.message)
        }
    }
}
