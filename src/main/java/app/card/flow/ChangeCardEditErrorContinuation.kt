/*
 * Error callback that sets the UIF's loadMode to 1, then passes the throwable's message to
 * loadError.
 */
package app.card.flow

class ChangeCardEditErrorContinuation(val owner: ActiveNextHolder) : suspend (Throwable) -> Unit {

    override suspend fun invoke(throwable: Throwable) {
        val uif = this.owner.owner
        uif.loadMode = 1
        uif.loadError(throwable.message)
    }
}
