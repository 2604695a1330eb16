/*
 * Fetches one bill page: it builds RecordApi from the shared Retrofit instance and calls getMyBill
 * with owner.outer's page number as a string.
 */
package person.bill.request

import com.fendelix.person.bean.MyBillB
import com.fenmerix.network.model.BaseBean
import app.net.bean.ListBean
import app.network.RetrofitHolder
import app.person.request.api.RecordApi

internal class BillRequestSuspend(private val owner: GartaVelSearchChildRequest) {
    suspend fun invokeSuspend(): BaseBean<ListBean<MyBillB>> {
        val api = RetrofitHolder.retrofit.create(RecordApi::class.java)
        val s = owner.outer.page.toString()
        return api.getMyBill("myBillNew", s)
    }
}
