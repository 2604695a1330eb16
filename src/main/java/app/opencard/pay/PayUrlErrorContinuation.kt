/*
 * Calls loadRemoveAll on the builder's fragment, then shows the message as a toast.
 */
package app.opencard.pay
import app.util.showToast

class PayUrlErrorContinuation(private val uif: PayUrlRequestBuilder) {
    suspend operator fun invoke(it: String) {
        uif.fragment.loadRemoveAll()
        showToast(it)
    }
}
