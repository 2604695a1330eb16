package app.card.flow

import app.util.AppUtils

/**
 * Last step of the edit request in `OpenCardBusinessUserUIF`: hides the loading indicator.
 */
class BusinessUserEditContinuation(
    val owner: BusinessUserEditHolder,
) {
    /**
     * Hides the loading indicator only after the failure check returns without throwing.
     */
    suspend fun invoke() {
        AppUtils.throwOnFailure(Unit)
        owner.outer.loading(false)
    }

    /** Rethrows a failed [result], then hides the loading indicator. */
    fun invokeSuspend(result: Any?) {
        AppUtils.throwOnFailure(result)
        // Skipped when the check above throws, so a failed result leaves the loading indicator
        // showing.
        owner.outer.loading(false)
    }
}
