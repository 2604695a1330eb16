/*
 * Fills every callback slot of a RequestBuilder for the phone registration screen, binding most of
 * the handlers to this configurer so they can reach ui. Codes 101 and 104 and errors clear the
 * loading views and toast, 102 clears them and navigates, and 103 only alerts.
 */
package app.login

import app.network.download.RequestBuilder
import com.google.gson.JsonObject
import com.fendelix.login.RegisterPhoneUIF
import app.util.AppUtils

class PhoneRegisterConfigurer(val ui: RegisterPhoneUIF) : (RequestBuilder<JsonObject>) -> Unit {
    override fun invoke(builder: RequestBuilder<JsonObject>) {
        builder.apply {
            onStart = RegisterPhoneLoadingHandler(this@PhoneRegisterConfigurer)::invoke
            // AgreementUrlFetcher is built without an owner, so the request does not read any
            // screen state.
            request = AgreementUrlFetcher()::invoke
            success = AgreementLinkBinder(this@PhoneRegisterConfigurer)::invoke
            onCode101 = { msg ->
                ui.loadRemoveAll()
                AppUtils.showToast(msg)
            }
            onCode102 = { uri ->
                ui.loadRemoveAll()
                AppUtils.navigateWith(ui._mActivity, uri)
            }
            // Unlike the other handlers, the loading view is left in place here
            onCode103 = { text ->
                AppUtils.showAlert(ui._mActivity, text)
            }
            onCode104 = { msg ->
                ui.loadRemoveAll()
                AppUtils.showToast(msg)
            }
            // error.message may be null, and it is passed to showToast unchanged.
            onError = { error ->
                ui.loadRemoveAll()
                AppUtils.showToast(error.message)
            }
        }
    }
}
