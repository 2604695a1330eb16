/*
 * Shows the message as an alert on the fragment's activity, without calling loadRemoveAll.
 */
package app.opencard.pay
import app.util.showAlert as showTip

class AddressTipContinuation(private val owner: RecordAddressRequestBuilder) {
    suspend operator fun invoke(it: String) {
        showTip(owner.fragment.requireActivity(), it)
    }
}
