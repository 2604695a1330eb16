/*
 * Calls loadRemoveAll on the signature page, then shows the message as a toast.
 */
package app.card.flow

import app.util.AppUtils

internal class OpenCardSignatureClearCallback(private val p: CardSignatureSetup) {
    suspend operator fun invoke(msg:String) {
        p.uif.loadRemoveAll()
        AppUtils.showToast(msg)
    }
}
