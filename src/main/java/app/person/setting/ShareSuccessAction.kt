/*
 * A suspend success handler. It calls loadRemoveAll on the owner's settingUi, then shows the
 * received string as a toast.
 */
package app.person.setting

import app.util.AppUtils

class ShareSuccessAction(private val owner: AgreementDialogConfigurer) : suspend (String) -> Unit {

    override suspend fun invoke(t: String) {
        owner.settingUi.loadRemoveAll()
        AppUtils.showToast(t)
    }
}
