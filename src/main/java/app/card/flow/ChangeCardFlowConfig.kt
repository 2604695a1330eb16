package app.card.flow

import app.net.bean.ListBean
import app.network.download.RequestBuilder
import com.fendelix.open.card.ChangeCardBusinessUIF
import com.fendelix.open.card.bean.CountryB

/**
 * Used as the request setup block. Every callback gets a handler bound to this config, except the
 * empty handler, which takes nothing.
 */
class ChangeCardFlowConfig(val changeCardUi: ChangeCardBusinessUIF) :
    (RequestBuilder<ListBean<CountryB>>) -> Unit {

    override fun invoke(builder: RequestBuilder<ListBean<CountryB>>) {
        builder.onStart = ChangeCardStartHandler(this)
        builder.setEmpty(ChangeCardEmptyHandler())
        builder.setSuccess(ChangeCardSuccessHandler(this))
        builder.onError = ChangeCardErrorHandler(this)
        builder.onCancel = ChangeCardCancelHandler(this)
        builder.onFinish = ChangeCardFinishHandler(this)
        builder.onProgress = ChangeCardProgressHandler(this)
        builder.onComplete = ChangeCardCompleteHandler(this)
    }
}
