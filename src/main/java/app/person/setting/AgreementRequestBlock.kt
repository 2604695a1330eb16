/*
 * Fills a RequestBuilder for the agreement request. The start, request, success and four numbered
 * result-code slots each get a handler object built around this block, so those handlers can reach
 * ui through it.
 */
package app.person.setting

import com.fenmerix.network.model.ApiPayload
import app.network.download.RequestBuilder
import com.fendelix.person.setting.SettingUiF
import app.util.AppUtils

class AgreementRequestBlock(val ui: SettingUiF) : (RequestBuilder<ApiPayload>) -> Unit {
    override fun invoke(builder: RequestBuilder<ApiPayload>) {
        builder.onStart = AgreementLoadingCoroutine(this)
        builder.request = AgreementUrlFetchCoroutine()
        builder.success = AgreementUrlHandler(this)
        builder.onCode101 = AgreementErrorHandler(this)
        builder.onCode102 = AgreementWebOpenHandler(this)
        builder.onCode103 = AgreementToastHandler(this)
        builder.onCode104 = AgreementFailureHandler(this)
        // Any error clears the loading views and shows the error's message as a toast.
        builder.onError = { error ->
            ui.loadRemoveAll()
            AppUtils.showToast(error.message)
        }
    }
}
