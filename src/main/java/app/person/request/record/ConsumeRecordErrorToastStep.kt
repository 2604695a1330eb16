/*
 * Shows the given message as an alert on the configurer's fragment activity.
 */
package app.person.request.record

import app.util.AppUtils

internal class ConsumeRecordErrorToastStep(private val owner: ConsumeRecordConfigurer) {

    suspend operator fun invoke(msg: String) {
        AppUtils.showAlert(
            owner.fragment._mActivity,
            msg,
        )
    }
}
