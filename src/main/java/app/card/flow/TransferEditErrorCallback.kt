package app.card.flow

class TransferEditErrorCallback(
    private val owner: TransferEditHolder,
) : suspend (Throwable) -> Unit {
    /**
     * Sets loadState to 1 before loadError. The passed message may be null.
     */
    override suspend fun invoke(p1: Throwable) {
        owner.outer.loadState = 1
        owner.outer.loadError(p1.message)
    }
}
