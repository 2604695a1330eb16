/*
 * Calls loadRemoveAll, then shows the given message as a toast.
 */
package app.card.flow

import app.util.showToast

class TransferNextShower(private val p: NextStepHolder) {
    suspend operator fun invoke(msg: String) {
        p.loader.loadRemoveAll()
        showToast(msg)
    }
}
