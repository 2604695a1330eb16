/*
 * Requests the agent name through the getPackage call of the shared Retrofit client.
 */
package app.card.flow

import app.card.api.OpenCardApi
import app.network.RetrofitHolder

/**
 * API helper for getAgentName.
 */
class AgentIdRequest {
    suspend operator fun invoke() = RetrofitHolder.retrofit.create(OpenCardApi::class.java).getPackage("getAgentName")
}
