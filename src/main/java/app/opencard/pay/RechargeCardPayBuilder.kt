/*
 * Configures a recharge-card payment request. Start, request, success and code 101 go to helper
 * classes. Each helper is given this builder so it can reach uif.
 */
package app.opencard.pay

import com.fendelix.open.card.record.OpenCardRechargeCardPayUIF
import app.network.download.RequestBuilder
import com.fenmerix.network.model.ApiPayload
import app.util.AppUtils

class RechargeCardPayBuilder(val uif: OpenCardRechargeCardPayUIF) : (RequestBuilder<ApiPayload>) -> Unit {
    override fun invoke(builder: RequestBuilder<ApiPayload>) {
        builder.onStart = RechargePayLoadingSuspend(this)::invoke
        builder.request = RechargeCardPayRequest(this)::invoke
        builder.success = RechargePaySuccessSuspend(this)::invoke
        builder.onCode101 = RechargePayMessageSuspend(this)::invoke
        // Code 102 only shows a toast and does not call loadRemoveAll, unlike 103, 104 and
        // onError.
        builder.onCode102 = {
            AppUtils.showToast(uif!!._mActivity, it)
        }
        // Code 103 and onError use the showToast overload without _mActivity, while 102 and 104
        // pass it.
        builder.onCode103 = {
            uif!!.loadRemoveAll()
            AppUtils.showToast(it)
        }
        builder.onCode104 = {
            uif!!.loadRemoveAll()
            AppUtils.showToast(uif._mActivity, it)
        }
        builder.onError = {
            uif!!.loadRemoveAll()
            AppUtils.showToast(it.message)
        }
    }
}
