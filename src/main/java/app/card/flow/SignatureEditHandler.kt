/*
 * Clears loading on the signature screen, then shows the message as a toast from that screen's
 * activity.
 */
package app.card.flow

import app.util.AppUtils

internal class SignatureEditHandler(private val signatureHolder: CardSignatureSetup) {
    suspend operator fun invoke(message: String?) {
        signatureHolder.uif.loadRemoveAll()
        AppUtils.showToast(signatureHolder.uif._mActivity, message)
    }
}
