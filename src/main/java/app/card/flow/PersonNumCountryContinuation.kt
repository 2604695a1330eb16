package app.card.flow

import app.util.AppUtils

/**
 * Error handler of the country request in `PersonNumInfoUIF`: hides the loading view and shows
 * the message as a toast.
 */
class PersonNumCountryContinuation(
    val owner: PersonNumInfoInitializer,
) {
    /** Message handed over by [create]. */
    lateinit var message: String

    fun invoke(msg: String) {
        owner.screen.loadRemoveAll()
        AppUtils.showToast(msg)
    }

    /** Rethrows a failed [result], then handles the stored [message]. */
    fun invokeSuspend(result: Any?) {
        AppUtils.throwOnFailure(result)
        // message is lateinit; reading it before create has set it throws.
        val msg = message
        owner.screen.loadRemoveAll()
        AppUtils.showToast(msg)
    }

    /**
     * Returns a new instance carrying message; this instance's own message stays unset.
     */
    fun create(message: String): PersonNumCountryContinuation {
        val continuation = PersonNumCountryContinuation(owner)
        continuation.message = message
        return continuation
    }
}
