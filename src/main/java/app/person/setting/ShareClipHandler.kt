/*
 * Clears the setting screen's loading views, then copies the received string to the clipboard
 * through the screen's activity.
 */
package app.person.setting

import app.util.AppUtils

class ShareClipHandler(private val owner: AgreementDialogConfigurer) : suspend (String) -> Unit {
    override suspend fun invoke(value: String) {
        owner.settingUi.loadRemoveAll()
        AppUtils.copyToClipboard(owner.settingUi._mActivity, value)
    }
}
