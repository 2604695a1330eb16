package app.card.flow

import app.util.AppUtils

/**
 * Last step of the edit request in `ChangeInfoBusinessUIF0`: hides the loading indicator.
 */
class ChangeInfoEditContinuation(
    val owner: ChangeInfoBusinessHolder,
) {
    suspend fun invoke() {
        AppUtils.throwOnFailure(Unit)
        owner.outer.loading(false)
    }

    /** Rethrows a failed [result], then hides the loading indicator. */
    fun invokeSuspend(result: Any?) {
        AppUtils.throwOnFailure(result)
        // Skipped when the check above throws, so a failed result keeps the loading indicator.
        owner.outer.loading(false)
    }
}
