/*
 * Shows the message as an alert on the fragment's activity without calling loadRemoveAll.
 */
package app.opencard.pay
import app.util.showAlert as showTip

class PayUrlToastContinuation(private val uif: PayUrlRequestBuilder) {
    suspend operator fun invoke(it: String) {
        showTip(uif.fragment.requireActivity(), it)
    }
}
