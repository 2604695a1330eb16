/*
 * Fills a RequestBuilder with every handler for the pay-for-others request: start, request,
 * success, codes 101 to 104 and errors. Each handler is built around this configurer, which
 * supplies the page they act on.
 */
package app.opencard.pay

import com.fenmerix.network.model.ApiPayload
import app.network.download.RequestBuilder
import com.fendelix.open.card.record.OpenCardOtherPeoplePayUIF

/**
 * 代付支付请求的配置
 */
class OtherPayConfigurer(override val page: OpenCardOtherPeoplePayUIF) : (RequestBuilder<ApiPayload>) -> Unit, ConsumeRecordRequest {

    /**
     * The bound ::invoke references take fresh instances, so each call installs a new set of
     * handlers that all share this configurer.
     */
    override fun invoke(builder: RequestBuilder<ApiPayload>) {
        builder.onStart = OtherPeoplePayLoadingSuspend(this)::invoke
        builder.request = OtherPeoplePayRequest(this)::invoke
        builder.success = OtherPeoplePaySuccessSuspend(this)::invoke
        builder.onCode101 = OtherPeoplePayResultCoroutine(this)
        builder.onCode102 = OtherPeoplePayToastCoroutine(this)
        builder.onCode103 = OtherPeoplePayErrorCoroutine(this)
        builder.onCode104 = OtherPeoplePayToastActivityCoroutine(this)
        builder.onError = OtherPayErrorAction(this)
    }
}
