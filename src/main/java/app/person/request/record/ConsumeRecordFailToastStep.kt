/*
 * Shows the given message as a toast on the configurer's fragment activity.
 */
package app.person.request.record

import app.util.AppUtils

internal class ConsumeRecordFailToastStep(private val owner: ConsumeRecordConfigurer) {

    suspend operator fun invoke(msg: String) {
        AppUtils.showToast(
            owner.fragment._mActivity,
            msg,
        )
    }
}
