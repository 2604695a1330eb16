/*
 * Creates a RecordApi from the shared Retrofit instance on each call and posts the screen's params
 * map to getConsumeDetail. All form fields, including act, come from that map.
 */
package app.person.request.record

import app.network.RetrofitHolder
import app.net.bean.ListBean
import app.person.request.api.RecordApi
import com.fendelix.person.bean.ConsumeDetailB
import com.fenmerix.network.model.BaseBean

class ConsumeDetailRequest(uif: BusinessEditCallback) {
    private val uif: BusinessEditCallback = uif

    suspend operator fun invoke(): BaseBean<ListBean<ConsumeDetailB>> {
        return RetrofitHolder.retrofit.create(RecordApi::class.java)
            .getConsumeDetail(uif.uif.params)
    }
}
