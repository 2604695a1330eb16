package app.card.flow

class TransferEditErrorCallback(
    private val owner: ChangeInfoBusinessHolder,
) : suspend (Throwable) -> Unit {
    /**
     * Sets loadMode to 1 before loadError. The passed message may be null.
     */
    override suspend fun invoke(p1: Throwable) {
        owner.outer.loadMode = 1
        owner.outer.loadError(p1.message)
    }
}
