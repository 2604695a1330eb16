/*
 * Wires a RequestBuilder for ShareDialogBean with a ShareRequest plus start, success, per-code
 * (101 to 104) and error handlers. Every handler receives this configurer, which gives them access
 * to settingUi through its public field.
 */
package app.person.setting

import app.network.download.RequestBuilder
import com.fendelix.common.bean.ShareDialogBean
import com.fendelix.person.setting.SettingUiF

class AgreementDialogConfigurer(
    val settingUi: SettingUiF
) : (RequestBuilder<ShareDialogBean>) -> Unit {

    override fun invoke(builder: RequestBuilder<ShareDialogBean>) {
        builder.onStart = ShareLoadingStop(this)

        builder.request = ShareRequest()

        builder.success = ShareSuccessHandler(this)

        builder.onCode101 = ShareErrorHandler(this)

        builder.onCode102 = ShareClipHandler(this)

        builder.onCode103 = ShareMessageHandler(this)

        builder.onCode104 = ShareSuccessAction(this)

        builder.onError = ShareFailureAction(this)
    }
}
