package app.person.request.record

import app.network.download.RequestBuilder
import com.fendelix.person.bean.ConsumeRecordB
import com.fendelix.person.record.ConsumeRecordChildUIF

internal class ConsumeRecordConfigurer(
    private val fragment: ConsumeRecordChildUIF
) : (RequestBuilder<ConsumeRecordB>) -> Unit {
    /**
     * onSuccess and onFail are registered through calls, and the other callbacks by assignment.
     */
    override fun invoke(builder: RequestBuilder<ConsumeRecordB>) {
        builder.onStart = loadingBlock(fragment)
        builder.onSuccess(successBlock(fragment))
        builder.onFail(failBlock(fragment))
        builder.onEmpty = emptyBlock(fragment)
        builder.onFinish = finishBlock(fragment)
        builder.onToast = toastBlock(fragment)
        // The message may be null.
        builder.onError = { e ->
            fragment.loadError(e.message)
        }
    }
}
