/*
 * Suspend callback that clears the signature UIF's parent with loadRemoveAll, then shows the
 * possibly null message as a toast.
 */
package app.card.flow

import app.util.AppUtils
import com.fendelix.open.card.OpenCardSignatureUIF

class SignatureNextMessageContinuation(val owner: SignatureHolder2) : suspend (String?) -> Unit {

    override suspend fun invoke(message: String?) {
        this.owner.uif.parentUIF.loadRemoveAll()
        AppUtils.showToast(message)
    }
}
