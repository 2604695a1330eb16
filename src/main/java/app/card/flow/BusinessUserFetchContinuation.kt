package app.card.flow

import app.card.api.OpenCardApi
import app.network.RetrofitHolder
import com.fendelix.open.card.bean.BusinessB
import com.fenmerix.network.model.BaseBean

/**
 * Loads the business data for the edit request in `OpenCardBusinessUserUIF`.
 */
class BusinessUserFetchContinuation(
    val owner: BusinessUserEditHolder,
) {
    suspend operator fun invoke(): BaseBean<BusinessB> {
        // Creates the API service on every call; businessId is read from owner at call time.
        return RetrofitHolder.retrofit.create(OpenCardApi::class.java)
            .getBusiness("getBusiness", owner.businessId)
    }
}
