/*
 * On failure, calls loadRemoveAll on the parent UIF, then toasts the throwable's message.
 */
package app.card.flow

import com.fendelix.open.card.OpenCardSignatureUIF
import app.util.AppUtils

internal class SignatureErrorContinuation(private val owner: SignatureHolder2) {
    operator fun invoke(throwable: Throwable) {
        owner.uif.parentUIF.loadRemoveAll()
        AppUtils.showToast(throwable.message)
    }
}
