/*
 * Requests recharge records through a RecordApi service created from the shared Retrofit instance.
 * It sends the params held by the owner's owner.
 */
package app.person.request.record

import app.net.bean.ListBean
import app.network.RetrofitHolder
import app.person.request.api.RecordApi
import com.fendelix.person.bean.RechargeRecordUserB
import com.fenmerix.network.model.BaseBean

internal class RechargeRecordFetch(private val owner: GartaVelSearchChildRequest) {
    suspend operator fun invoke(): BaseBean<ListBean<RechargeRecordUserB>> {
        return RetrofitHolder.retrofit.create(RecordApi::class.java)
            .getRechargeRecord(owner.owner.params)
    }
}
