package app.person.setting

import q.v.s_2

class ShareFailureAction(private val owner: AgreementDialogConfigurer) : suspend (Throwable) -> Unit {
    override suspend fun invoke(t: Throwable) {
        // Loading state is cleared first, matching ShareSuccessAction, so it never lingers.
        owner.settingUi.loadRemoveAll()
        // t.message may be null and is passed through as is.
        s_2.C4(t.message)
    }
}
