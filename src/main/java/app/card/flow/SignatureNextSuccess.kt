/*
 * After the signature step succeeds, clears loading on the signature screen's parent and toasts
 * the result.
 */
package app.card.flow

import app.util.showToast
import com.fendelix.open.card.OpenCardSignatureUIF

class SignatureNextSuccess(private val parent: SignatureHolder2) {
    suspend operator fun invoke(result: String) {
        parent.uif.parentUIF.loadRemoveAll()
        parent.uif._mActivity.showToast(result)
    }
}
