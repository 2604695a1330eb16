/*
 * Start step that switches the owner fragment's loading indicator off by calling loading(false).
 */
package app.opencard.pay

internal class OnlineServiceLoadingOff(private val owner: RecordRequestBuilder) : StartContinuation {
    override suspend fun invoke() {
        owner.fragment.loading(false)
    }
}
