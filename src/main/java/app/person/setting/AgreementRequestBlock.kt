package app.person.setting

import com.fenmerix.network.model.ApiPayload
import app.network.download.RequestBuilder
import com.fendelix.person.setting.SettingUiF
import app.util.AppUtils

/**
 * Each handler is given this block so it can reach the settings screen. Thrown exceptions clear
 * all loading indicators and toast the exception message.
 */
class AgreementRequestBlock(val ui: SettingUiF) : (RequestBuilder<ApiPayload>) -> Unit {
    override fun invoke(builder: RequestBuilder<ApiPayload>) {
        builder.start = AgreementLoadingCoroutine(this)
        builder.request(AgreementUrlFetchCoroutine())
        builder.success(AgreementUrlHandler(this))
        builder.error = AgreementErrorHandler(this)
        builder.webOpen = AgreementWebOpenHandler(this)
        builder.toast = AgreementToastHandler(this)
        builder.failure = AgreementFailureHandler(this)
        builder.throwable = { error ->
            ui.loadRemoveAll()
            AppUtils.showToast(error.message)
        }
    }
}
