/*
 * Suspending error callback that passes any Throwable, together with the owner's item, to
 * ApiBuilder.handleError.
 */
package app.card.flow

import app.api.ApiBuilder

class ChangeInfoNextErrorCallback(private val owner: NextStepHolder) :
    suspend (Throwable) -> Unit {
    override suspend fun invoke(err: Throwable) {
        ApiBuilder.handleError(owner.item, err)
    }
}
