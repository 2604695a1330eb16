/*
 * Takes the same steps as PayUrlErrorContinuation: loadRemoveAll, then a toast of the message.
 */
package app.opencard.pay
import app.util.showToast

class PayUrlRefreshContinuation(private val uif: PayUrlRequestBuilder) {
    suspend operator fun invoke(it: String) {
        uif.fragment.loadRemoveAll()
        showToast(it)
    }
}
