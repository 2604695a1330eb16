package app.opencard.pay

import com.fendelix.open.card.record.OpenCardRechargeCardPayUIF
import app.network.download.RequestBuilder
import com.fenmerix.network.model.ApiPayload
import app.util.AppUtils

/**
 * uif must be non-null whenever a handler fires, since each one force-unwraps it.
 */
class RechargeCardPayBuilder(private val uif: OpenCardRechargeCardPayUIF?) : (RequestBuilder<ApiPayload>) -> Unit {
    override fun invoke(builder: RequestBuilder<ApiPayload>) {
        builder.onStart = LoginCodeHolder(this)
        builder.onSuccess(RechargeCardPaySuccessCoroutine(this))
        builder.onFail(RechargeCardPayFailCoroutine(this))
        builder.onEmpty = RechargeCardPayEmptyCoroutine(this)
        // Only the toast handler keeps loading state; result, activity-message and error handlers
        // call loadRemoveAll first.
        builder.onToast = {
            AppUtils.showToast(uif!!._mActivity, it)
        }
        builder.onResult = {
            uif!!.loadRemoveAll()
            AppUtils.showToast(it)
        }
        builder.onToastActivity = {
            uif!!.loadRemoveAll()
            AppUtils.showToast(uif._mActivity, it)
        }
        builder.onError = {
            uif!!.loadRemoveAll()
            AppUtils.showToast(it.message)
        }
    }
}
