/*
 * Clears the setting screen's loading views and shows the received string as a toast.
 */
package app.person.setting

import app.util.AppUtils

class ShareErrorHandler(private val owner: AgreementDialogConfigurer) : suspend (String) -> Unit {
    override suspend fun invoke(value: String) {
        owner.settingUi.loadRemoveAll()
        AppUtils.showToast(value)
    }
}
