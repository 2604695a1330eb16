package app.login

import app.network.download.RequestBuilder
import com.google.gson.JsonObject
import com.fendelix.login.RegisterPhoneUIF
import app.util.AppUtils

/**
 * Fills in every callback of a register-phone request. Each result handler except onAlert clears
 * the loading view before reporting.
 */
class PhoneRegisterConfigurer(private val ui: RegisterPhoneUIF) : (RequestBuilder<JsonObject>.() -> Unit) {
    override fun invoke(builder: RequestBuilder<JsonObject>) {
        builder.apply {
            onStart = RegisterPhoneLoadingHandler(this@PhoneRegisterConfigurer)
            onFinally(AgreementUrlFetcher())
            onAgreement(AgreementLinkBinder(this@PhoneRegisterConfigurer))
            onSuccess = { msg ->
                ui.loadRemoveAll()
                AppUtils.showToast(msg)
            }
            onNavigate = { uri ->
                ui.loadRemoveAll()
                AppUtils.navigateWith(ui._mActivity, uri)
            }
            // Unlike the other handlers, the loading view is left in place here
            onAlert = { text ->
                AppUtils.showAlert(ui._mActivity, text)
            }
            onToast = { msg ->
                ui.loadRemoveAll()
                AppUtils.showToast(msg)
            }
            // error.message can be null and is passed on as is.
            onError = { error ->
                ui.loadRemoveAll()
                AppUtils.showToast(error.message)
            }
        }
    }
}
