/*
 * A suspend failure handler. It calls loadRemoveAll on the owner's settingUi, then shows the
 * throwable's message as a toast.
 */
package app.person.setting

import app.util.AppUtils

class ShareFailureAction(private val owner: AgreementDialogConfigurer) : suspend (Throwable) -> Unit {
    override suspend fun invoke(t: Throwable) {
        owner.settingUi.loadRemoveAll()
        AppUtils.showToast(t.message)
    }
}
