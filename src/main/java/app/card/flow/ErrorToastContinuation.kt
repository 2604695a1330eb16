/*
 * Calls loadRemoveAll on the holder's ui, then shows the throwable's message as a toast.
 */
package app.card.flow

import app.util.showToast

class ErrorToastContinuation(private val holder: PersonNumRequestBuilder) {
    suspend operator fun invoke(it: Throwable) {
        holder.ui.loadRemoveAll()
        showToast(it.message)
    }
}
