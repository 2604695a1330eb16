/*
 * Calls loadRemoveAll on the block's fragment, then shows the result string as a toast.
 */
package app.card.flow

import app.util.showToast

class CountryMessageContinuation(private val block: PersonInfoRequestBlock) {
    suspend operator fun invoke(result: String) {
        block.fragment.loadRemoveAll()
        showToast(result)
    }
}
