package app.card.flow

import app.util.AppUtils

/**
 * Last step of the edit request in `OpenCardPersonInfoUIF`: hides the loading indicator.
 */
class PersonInfoEditContinuation(
    val owner: CardPersonInfoSetup,
) {
    suspend fun invoke() {
        AppUtils.throwOnFailure(Unit)
        owner.uif.loading(false)
    }

    /** Rethrows a failed [p1], then hides the loading indicator. */
    fun invokeSuspend(p1: Any?) {
        AppUtils.throwOnFailure(p1)
        // Skipped when the check above throws, so the loading indicator then stays visible.
        owner.uif.loading(false)
    }
}
