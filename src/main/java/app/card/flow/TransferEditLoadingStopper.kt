/*
 * Suspend callback that calls loading(false) on the holder's owner.
 */
package app.card.flow

class TransferEditLoadingStopper(val owner: ChangeInfoBusinessHolder) : suspend () -> Unit {

    override suspend fun invoke() {
        this.owner.owner.loading(false)
    }
}
