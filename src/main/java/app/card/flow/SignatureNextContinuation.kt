/*
 * Suspend callback that shows the given message as an alert on the signature UIF's activity.
 */
package app.card.flow

import app.util.AppUtils

class SignatureNextContinuation(val owner: SignatureHolder2) : suspend (String) -> Unit {

    override suspend fun invoke(message: String) {
        AppUtils.showAlert(
            this.owner.uif.`_mActivity`,
            message
        )
    }
}
