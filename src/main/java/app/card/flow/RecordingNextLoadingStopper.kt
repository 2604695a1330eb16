/*
 * Suspend callback that stops the loading state on the holder's target.
 */
package app.card.flow

class RecordingNextLoadingStopper(val owner: RecordingNextHolder) : suspend () -> Unit {

    override suspend fun invoke() {
        this.owner.target.loading(false)
    }
}
