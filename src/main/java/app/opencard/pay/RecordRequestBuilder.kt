/*
 * Wires the callbacks for a record's online-service request. Each stage and result code goes to a
 * helper holding this builder, which exposes fragment and record.
 */
package app.opencard.pay

import com.fendelix.open.card.bean.OpenCardRecordB
import com.fendelix.open.card.record.OpenCardRecordUIF
import app.network.download.RequestBuilder
import com.fenmerix.network.model.ApiPayload
import app.util.AppUtils

class RecordRequestBuilder(
    val fragment: OpenCardRecordUIF,
    val record: OpenCardRecordB,
) : (RequestBuilder<ApiPayload>) -> Unit {
    override fun invoke(builder: RequestBuilder<ApiPayload>) {
        // onStart and request take the helper objects themselves, so those classes are function
        // types. The other callbacks pass an invoke reference.
        builder.onStart = OnlineServiceLoadingOff(this)
        builder.request = OnlineServiceCodeRequest(this)
        builder.success = OnlineServiceChatSuspend(this)::invoke
        builder.onCode101 = RecordOnlineServiceErrorSuspend(this)::invoke
        builder.onCode102 = RecordOnlineServiceActivityToast(this)::invoke
        builder.onCode103 = RecordOnlineServiceFragmentToast(this)::invoke
        builder.onCode104 = RecordOnlineServiceMessageSuspend(this)::invoke
        builder.onError = {
            fragment!!.loadRemoveAll()
            AppUtils.showToast(it.message)
        }
    }
}
