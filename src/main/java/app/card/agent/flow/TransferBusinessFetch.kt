/*
 * Fetches a hall's business data. Each call builds OpenCardApi from the shared Retrofit instance
 * and requests "getBusiness" with hallId.
 */
package app.card.agent.flow

import app.card.api.OpenCardApi
import app.network.RetrofitHolder
import com.fendelix.open.card.bean.BusinessB
import com.fenmerix.network.model.BaseBean

internal class TransferBusinessFetchExecutor(val hallId: String)

internal suspend fun TransferBusinessFetchExecutor.request(): BaseBean<BusinessB> {
    val api = RetrofitHolder.retrofit.create(OpenCardApi::class.java)
    return api.request("getBusiness", hallId)
}
