/*
 * Passes the received string to AppUtils.shareText with the setting screen's activity and leaves
 * the loading views untouched.
 */
package app.person.setting

import app.util.AppUtils

class ShareMessageHandler(private val owner: AgreementDialogConfigurer) : suspend (String) -> Unit {
    override suspend fun invoke(value: String) {
        AppUtils.shareText(owner.settingUi._mActivity, value)
    }
}
