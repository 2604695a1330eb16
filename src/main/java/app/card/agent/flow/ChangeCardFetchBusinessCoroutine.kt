/*
 * Fetches one business record from the card API for the holder's businessId, suspending until the
 * wrapped response returns.
 */
package app.card.agent.flow

import app.card.api.OpenCardApi
import app.card.flow.ChangeCardBusinessHolder
import app.network.RetrofitHolder
import com.fendelix.open.card.bean.BusinessB
import com.fenmerix.network.model.BaseBean

suspend fun ChangeCardBusinessHolder.changeCardFetchBusinessCoroutine(): BaseBean<BusinessB> {
    return RetrofitHolder.retrofit
        .create(OpenCardApi::class.java)
        .getBusiness("getBusiness", businessId)
}
