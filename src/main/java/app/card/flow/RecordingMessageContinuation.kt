/*
 * Calls loadRemoveAll on the holder's loader, then shows the result string as a toast.
 */
package app.card.flow

import app.util.showToast

class RecordingMessageContinuation(private val holder: RecordingNextHolder) {
    suspend operator fun invoke(result: String) {
        holder.loader.loadRemoveAll()
        showToast(result)
    }

}
