package app.opencard.pay

import com.fendelix.open.card.bean.OpenCardRecordB
import com.fendelix.open.card.record.OpenCardRecordUIF
import app.network.download.RequestBuilder
import com.fenmerix.network.model.ApiPayload
import app.util.AppUtils

class RecordRequestBuilder(
    private val fragment: OpenCardRecordUIF?,
    private val record: OpenCardRecordB?,
) : (RequestBuilder<ApiPayload>) -> Unit {
    /**
     * Every callback gets a handler holding this builder; only onError is inline, clearing the
     * fragment's loading state before toasting the message.
     */
    override fun invoke(builder: RequestBuilder<ApiPayload>) {
        builder.onStart = RecordStartCoroutine(this)
        builder.onSuccess(RecordSuccessCoroutine(this))
        builder.onFail(RecordFailCoroutine(this))
        builder.onEmpty = RecordEmptyCoroutine(this)
        builder.onToastActivity = RecordToastActivityCoroutine(this)
        builder.onToast = RecordToastCoroutine(this)
        builder.onResult = RecordResultCoroutine(this)
        builder.onError = {
            fragment!!.loadRemoveAll()
            AppUtils.showToast(it.message)
        }
    }
}
