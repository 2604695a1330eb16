package app.card.flow

import app.util.AppUtils

/**
 * Error handler of the online service request in `OpenCardMainAgentUIF`: hides the loading view
 * and shows the message as a toast.
 */
class MainAgentOnlineErrorContinuation(
    val owner: OpenCardMainAgentInit,
) {
    /** Message handed over by [create]. */
    lateinit var message: String

    fun invoke(msg: String) {
        owner.page.loadRemoveAll()
        AppUtils.showToast(msg)
    }

    /** Rethrows a failed [result], then handles the stored [message]. */
    fun invokeSuspend(result: Any?) {
        AppUtils.throwOnFailure(result)
        // message is lateinit and must be set through create before this runs, or the read throws.
        val msg = message
        owner.page.loadRemoveAll()
        AppUtils.showToast(msg)
    }

    /**
     * Builds a separate instance holding message; the receiver's message is not touched.
     */
    fun create(message: String): MainAgentOnlineErrorContinuation {
        val continuation = MainAgentOnlineErrorContinuation(owner)
        continuation.message = message
        return continuation
    }
}
