package app.card.flow

import app.util.AppUtils

/**
 * Error handler of the next-step request in `TransferBusinessUIF`: shows the message on the
 * page's activity.
 */
class TransferBusinessNextContinuation(
    val owner: NextStepHolder,
) {
    /** Message handed over by [create]. */
    lateinit var message: String

    fun invoke(msg: String) {
        val activity = owner.outer._mActivity
        AppUtils.showToast(activity, msg)
    }

    /** Rethrows a failed [result], then handles the stored [message]. */
    fun invokeSuspend(result: Any?) {
        AppUtils.throwOnFailure(result)
        // Reading message throws unless create has set it, since it is lateinit.
        val msg = message
        val activity = owner.outer._mActivity
        AppUtils.showToast(activity, msg)
    }

    /**
     * Returns a fresh instance with message set; the receiver keeps its own state.
     */
    fun create(message: String): TransferBusinessNextContinuation {
        val continuation = TransferBusinessNextContinuation(owner)
        continuation.message = message
        return continuation
    }
}
