package app.card.flow

import app.card.api.OpenCardApi
import app.network.RetrofitHolder
import com.fendelix.open.card.ChangeCardBusinessUIF
import com.fendelix.open.card.bean.BusinessB
import com.fenmerix.network.model.BaseBean

/** Request of the change-card step's record load: the business of the record it edits. */
class BusinessEditRequest(private val uif: ChangeCardBusinessUIF) : suspend () -> BaseBean<BusinessB> {
    override suspend fun invoke(): BaseBean<BusinessB> =
        RetrofitHolder.retrofit.create(OpenCardApi::class.java).getBusiness("getBusiness", uif.businessId)
}
