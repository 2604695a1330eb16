package app.card.agent.flow

internal class TransferEditErrorCoroutine(private val owner: BusinessEditCallback) {
    suspend fun invoke(thr: Throwable) {
        owner.uif.run {
            // loadMode is set to 1 before loadError shows the throwable's message, which can be
            // null.
            loadMode = 1
            loadError(thr.message)
        }
    }
}
