package app.opencard.pay

import com.fenmerix.network.model.ApiPayload
import app.network.download.RequestBuilder
import com.fendelix.open.card.record.OpenCardOtherPeoplePayUIF

/**
 * 代付支付请求的配置
 */
class OtherPayConfigurer(val page: OpenCardOtherPeoplePayUIF) : (RequestBuilder<ApiPayload>) -> Unit {

    /**
     * Every request stage gets a handler bound to this configurer, so each handler reaches the
     * same page through it.
     */
    override fun invoke(builder: RequestBuilder<ApiPayload>) {
        builder.onStart = OtherPeoplePayLoadingSuspend(this)
        builder.request(OtherPeoplePayRequest(this))
        builder.onSuccess(OtherPeoplePaySuccessSuspend(this))
        builder.onResult = OtherPeoplePayResultCoroutine(this)
        builder.onToast = OtherPeoplePayToastCoroutine(this)
        builder.onError = OtherPeoplePayErrorCoroutine(this)
        builder.onToastActivity = OtherPeoplePayToastActivityCoroutine(this)
        // Failures clear the page's loading state and toast the message.
        builder.onFailure = OtherPayErrorAction(this)
    }
}
