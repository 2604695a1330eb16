package app.card.flow

import app.util.AppUtils

/**
 * Error handler of the province request in `OpenCardAddressInfoUIF`: hides the loading view and
 * shows the message as a toast.
 */
class AddressProvinceContinuation(
    val owner: OpenCardAddressInfoInit,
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
        // message is lateinit; it must be set through create first or this read throws.
        val msg = message
        owner.page.loadRemoveAll()
        AppUtils.showToast(msg)
    }

    /**
     * Returns a new instance carrying message; this instance's message stays unset.
     */
    fun create(message: String): AddressProvinceContinuation {
        val continuation = AddressProvinceContinuation(owner)
        continuation.message = message
        return continuation
    }
}
