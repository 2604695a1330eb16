/*
 * Calls loadRemoveAll on the builder's fragment, then shows the message in an alert on its
 * activity.
 */
package app.opencard.pay
import app.util.showAlert as showBoldDialog

class PayUrlDialogContinuation(private val uif: PayUrlRequestBuilder) {
    suspend operator fun invoke(it: String) {
        uif.fragment.loadRemoveAll()
        showBoldDialog(uif.fragment.requireActivity(), it)
    }
}
