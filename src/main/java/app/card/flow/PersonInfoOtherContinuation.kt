package app.card.flow

import app.util.AppUtils

/**
 * Last step of the other-info request in `OpenCardPersonInfoUIF`: hides the loading indicator.
 */
class PersonInfoOtherContinuation(
    val owner: CardPersonInfoBind,
) {
    suspend operator fun invoke() {
        AppUtils.throwOnFailure(Unit)
        owner.uif.loading(false)
    }

    /** Rethrows a failed [result], then hides the loading indicator. */
    fun invokeSuspend(result: Any?) {
        AppUtils.throwOnFailure(result)
        // Skipped when the check above throws, so the loading indicator then stays visible.
        owner.uif.loading(false)
    }
}
