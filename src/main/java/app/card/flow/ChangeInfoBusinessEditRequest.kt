/*
 * Loads business details for the holder's businessId, passing the action name getBusiness as the
 * first argument.
 */
package app.card.flow

import app.card.api.OpenCardApi
import app.network.RetrofitHolder

/**
 * API helper for getBusiness.
 */
class ChangeInfoBusinessEditRequest(private val owner: ChangeInfoBusinessHolder) {
    suspend operator fun invoke() = RetrofitHolder.retrofit.create(OpenCardApi::class.java)
        .getBusiness("getBusiness", owner.businessId)
}
