package app.card.agent.flow

internal class TransferEditErrorCoroutine(private val owner: BusinessEditCallback) {
    suspend fun invoke(thr: Throwable) {
        owner.uif.run {
            // editState is set to 1 before loadError shows the throwable's message, which can be
            // null.
            editState = 1
            loadError(thr.message)
        }
    }
}
