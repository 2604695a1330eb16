package app.card.flow

import app.util.AppUtils

/**
 * Error handler of the person number request in `PersonNumInfoUIF`: shows the message on the
 * page's activity.
 */
class PersonNumContinuation(
    val owner: PersonNumInfoConfigurer,
) {
    /** Message handed over by [create]. */
    lateinit var message: String

    fun invoke(exc: String) {
        val activity = owner.view._mActivity
        AppUtils.showToast(activity, exc)
    }

    /** Rethrows a failed [result], then handles the stored [message]. */
    fun invokeSuspend(result: Any?) {
        AppUtils.throwOnFailure(result)
        // message is lateinit and must be set through create before this runs, or the read throws.
        val exc = message
        val activity = owner.view._mActivity
        AppUtils.showToast(activity, exc)
    }

    /**
     * Builds a separate instance holding message; the receiver's message is not touched.
     */
    fun create(message: String): PersonNumContinuation {
        val continuation = PersonNumContinuation(owner)
        continuation.message = message
        return continuation
    }
}
