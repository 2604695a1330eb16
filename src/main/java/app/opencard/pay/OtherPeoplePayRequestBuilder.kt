/*
 * Wires the get-code request of the other-person payment page into a RequestBuilder. Each callback
 * slot gets a handler built on this object, and the handlers reach the page through it.
 */
package app.opencard.pay

import app.network.download.RequestBuilder
import com.google.gson.JsonObject
import com.fendelix.open.card.record.OpenCardOtherPeoplePayUIF

class OtherPeoplePayRequestBuilder(
    val page: OpenCardOtherPeoplePayUIF
) {
    operator fun invoke(builder: RequestBuilder<JsonObject>) {
        // onStart and onError take invoke references, while the request, success and onCode101 to
        // onCode104 slots take the handler objects directly.
        builder.onStart = GetCodeLoadingContinuation(this)::invoke
        builder.request = OtherPayGetCodeRequest(this)
        builder.success = OtherPayCodeSentHandler(this)
        builder.onCode101 = OtherPayGetCodeResultHandler(this)
        builder.onCode102 = OtherPayToastHandler(this)
        builder.onCode103 = OtherPayMessageHandler(this)
        builder.onCode104 = OtherPayGetCodeErrorHandler(this)
        builder.onError = OtherPayCodeErrorSuspend(this)::invoke
    }
}
