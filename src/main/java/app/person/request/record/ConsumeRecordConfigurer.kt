/*
 * Sets up a RequestBuilder for the consume-record request. Calling the configurer gives the
 * builder one step object for each hook: start, request, success, and the 101, 102 and 104 codes.
 * Errors go straight to the fragment's loadError with the exception message.
 */
package app.person.request.record

import app.network.download.RequestBuilder
import com.fendelix.person.bean.ConsumeRecordB
import com.fendelix.person.record.ConsumeRecordChildUIF

/**
 * This implements the function type, so it can be passed anywhere a builder-configuring lambda is
 * expected.
 */
internal class ConsumeRecordConfigurer(
    val fragment: ConsumeRecordChildUIF
) : (RequestBuilder<ConsumeRecordB>) -> Unit {
    /**
     * Each step is handed this configurer, so it can reach the fragment.
     */
    override fun invoke(builder: RequestBuilder<ConsumeRecordB>) {
        builder.onStart = ConsumeRecordLoadingStep(this)::invoke
        builder.request = ConsumeRecordFetchStep(this)::invoke
        builder.success = ConsumeRecordSuccessStep(this)::invoke
        builder.onCode101 = ConsumeRecordFailToastStep(this)::invoke
        builder.onCode102 = ConsumeRecordNoDataStep(this)::invoke
        builder.onCode104 = ConsumeRecordErrorToastStep(this)::invoke
        builder.onError = { e ->
            fragment.loadError(e.message)
        }
    }
}
