package app.person.setting

import app.network.download.RequestBuilder
import com.fendelix.common.bean.ShareDialogBean
import com.fendelix.person.setting.SettingUiF

class AgreementDialogConfigurer(
    private val settingUi: SettingUiF
) : (RequestBuilder<ShareDialogBean>) -> Unit {

    /**
     * Assigns every hook of the share request builder. Each handler receives this configurer
     * rather than the settings ui, and the request is set between onStart and the result hooks.
     */
    override fun invoke(builder: RequestBuilder<ShareDialogBean>) {
        builder.onStart = ShareLoadingStop(this)

        builder.request(ShareRequest())

        builder.onSuccess(ShareSuccessHandler(this))

        builder.onError = ShareErrorHandler(this)

        builder.onClip = ShareClipHandler(this)

        builder.onMessage = ShareMessageHandler(this)

        builder.onSuccessAction = ShareSuccessAction(this)

        builder.onFailure = ShareFailureAction(this)
    }
}
