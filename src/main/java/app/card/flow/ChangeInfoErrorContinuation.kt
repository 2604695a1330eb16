/*
 * Error callback that passes the throwable, together with the holder's target, to
 * ApiBuilder.handleError.
 */
package app.card.flow

import app.api.ApiBuilder

class ChangeInfoErrorContinuation(val owner: NextStepHolder) : suspend (Throwable) -> Unit {

    override suspend fun invoke(throwable: Throwable) {
        ApiBuilder.handleError(this.owner.target, throwable)
    }
}
