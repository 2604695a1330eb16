/*
 * Requests the consume record list by creating a RecordApi from the shared Retrofit instance and
 * calling it with the fixed action "myExpendRecords" and the fragment's typeId.
 */
package app.person.request.record

import app.network.RetrofitHolder
import app.person.request.api.RecordApi
import com.fendelix.person.bean.ConsumeRecordB
import com.fenmerix.network.model.BaseBean

/** 发起消费记录请求 */
internal class ConsumeRecordFetchStep(private val owner: ConsumeRecordConfigurer) {

    /**
     * A new API proxy is created on every invocation.
     */
    suspend operator fun invoke(): BaseBean<ConsumeRecordB> =
        RetrofitHolder.retrofit
            .create(RecordApi::class.java)
            .getConsumeRecord("myExpendRecords", owner.fragment.typeId)
}
