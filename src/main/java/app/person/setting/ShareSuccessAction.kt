package app.person.setting

import q.v.s_2

/**
 * Runs on the same path as ShareFailureAction: loading state is cleared before the result text
 * goes on.
 */
class ShareSuccessAction(private val owner: AgreementDialogConfigurer) : suspend (String) -> Unit {

    override suspend fun invoke(t: String) {
        owner.settingUi.loadRemoveAll()
        // The received text is passed on unchanged.
        s_2.C4(t)
    }
}
