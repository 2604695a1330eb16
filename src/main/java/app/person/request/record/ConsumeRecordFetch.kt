/*
 * Fetches the consume record: it creates the RecordApi service from the shared Retrofit instance
 * and calls getConsumeRecord with fixed arguments.
 */
package app.person.request.record

import app.network.RetrofitHolder
import app.person.request.api.RecordApi
import com.fendelix.person.bean.ConsumeRecordB
import com.fenmerix.network.model.BaseBean

internal class ConsumeRecordFetch() {
    suspend operator fun invoke(): BaseBean<ConsumeRecordB> {
        return RetrofitHolder.retrofit.create(RecordApi::class.java)
            .getConsumeRecord("myExpendRecords", "")
    }
}
