package app.opencard.pay

import android.os.Bundle
import com.fendelix.open.card.bean.PayUrlBean
import com.fendelix.open.card.record.OpenCardMailingWebUIF
import com.fenmerix.network.model.BaseBean
import app.util.SecurityUtil
import app.util.AppUtils

/**
 * Handles the 获取支付链接 response: opens the payment web page for a result,
 * or, in the agent variant, shows a scan-to-pay toast.
 */
class PayUrlSubscriber(private val host: PayUrlRequestBuilder) {

    operator fun invoke(payUrlBeanBaseBean: BaseBean<PayUrlBean>) {
        host.fragment.loadRemoveAll()
        //执行支付
        if (SecurityUtil.isAgentApp().not()) {
            val uif = OpenCardMailingWebUIF()
            val bundle = Bundle()
            // The web page reads the address to open from the "url" argument key.
            bundle.putString("url", payUrlBeanBaseBean.ydBody.payUrl)
            uif.arguments = bundle
            // Request code 20; whatever handles this fragment's result must match on the same
            // value.
            host.fragment.startForResult(uif, 20)
        } else {
            AppUtils.showAlert(host.fragment._mActivity, "登记成功，请在后台进行扫码支付")
        }
    }
}
