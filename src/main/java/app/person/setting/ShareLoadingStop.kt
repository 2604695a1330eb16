/*
 * Calls loading(false) on the owner's setting screen when invoked.
 */
package app.person.setting

class ShareLoadingStop(private val owner: AgreementDialogConfigurer) : suspend () -> Unit {
    override suspend fun invoke() {
        owner.settingUi.loading(false)
    }
}
