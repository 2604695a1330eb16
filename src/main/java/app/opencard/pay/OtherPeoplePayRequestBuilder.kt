package app.opencard.pay

import app.network.download.RequestBuilder
import com.google.gson.JsonObject
import com.fendelix.open.card.record.OpenCardOtherPeoplePayUIF

class OtherPeoplePayRequestBuilder(
    val page: OpenCardOtherPeoplePayUIF
) {
    /**
     * Every handler gets this same builder, so all of them act on one page.
     */
    operator fun invoke(builder: RequestBuilder<JsonObject>) {
        builder.onStart = GetCodeLoadingContinuation(this)
        // onSuccess and onFailure register by call. The other callbacks are plain property
        // assignments.
        builder.onSuccess(OtherPayGetCodeRequest(this))
        builder.onFailure(OtherPayCodeSentHandler(this))
        builder.onFinish = OtherPayGetCodeResultHandler(this)
        builder.onCancel = OtherPayToastHandler(this)
        builder.onNext = OtherPayMessageHandler(this)
        builder.onResult = OtherPayGetCodeErrorHandler(this)
        builder.onError = OtherPayCodeErrorSuspend(this)
    }
}
