/*
 * Calls loadRemoveAll, then shows the message through showAlert on the fragment's activity, not as
 * a toast.
 */
package app.opencard.pay
import app.util.showAlert as showBoldDialog

class AddressToastContinuation(private val owner: RecordAddressRequestBuilder) {
    suspend operator fun invoke(it: String) {
        owner.fragment.loadRemoveAll()
        showBoldDialog(owner.fragment.requireActivity(), it)
    }
}
