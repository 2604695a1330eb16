/*
 * Passes any thrown error, together with the owner's activity, to ApiBuilder.handleError.
 */
package app.card.flow

import app.api.ApiBuilder

class AgentIdErrorCallback(
    private val owner: MainAgentPackageLambda,
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(p1: Throwable) {
        ApiBuilder.handleError(owner.activity, p1)
    }
}
