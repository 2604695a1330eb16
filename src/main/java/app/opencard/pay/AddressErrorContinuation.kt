/*
 * Calls loadRemoveAll on the owner's fragment, then shows the message as a toast.
 */
package app.opencard.pay
import app.util.showToast

class AddressErrorContinuation(private val owner: RecordAddressRequestBuilder) {
    suspend operator fun invoke(it: String) {
        owner.fragment.loadRemoveAll()
        showToast(it)
    }
}
