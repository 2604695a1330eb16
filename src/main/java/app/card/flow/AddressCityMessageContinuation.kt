/*
 * Calls loadRemoveAll on the fragment that the queue holds, then shows the result string as a
 * toast.
 */
package app.card.flow

import app.util.showToast
import com.fendelix.open.card.OpenCardAddressInfoUIF.SearchRequestInit

class AddressCityMessageContinuation(private val queue: SearchRequestInit) {
    suspend operator fun invoke(result: String) {
        queue.fragment.loadRemoveAll()
        showToast(result)
    }

}
