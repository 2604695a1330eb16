/*
 * Handles the confirm button of the second confirmation tip before payment. Taps within 800 ms of
 * the fragment's lastClickTime are dropped. Otherwise it builds the sureRechargePay form from the
 * phone field, defaultAmount, the bean id and rechargeType, then launches the request in the
 * fragment's lifecycleScope through RequestRechargeLambda.
 */
package app.recharge.ui

import android.view.View
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import app.dialog.TipDialog
import app.util.LogWriter
import app.network.httpRequest
import com.fendelix.common.R
import com.fendelix.common.bean.RechargeUserB
import com.fendelix.common.recharge.RechargeUserUiF

internal class ConfirmRechargeListener(
    private val fragment: RechargeUserUiF,
    private val bean: RechargeUserB,
) : TipDialog.Listener {

    override fun onConfirm(v: View) {
        val nowTime = System.currentTimeMillis()
        // Example: with a last click at 10000 ms, a tap at 10500 ms gives 500 < 800, so the tap is
        // logged and ignored and lastClickTime stays unchanged.
        if ((nowTime - fragment.lastClickTime) < 800) {
            LogWriter.logRecharge(
                fragment._mActivity,
                "800毫秒内重复点击(再次确认确定充值)",
            )
            return
        }
        // This is stored before the request starts, so a quick second tap is rejected even while
        // the first request is still running.
        fragment.lastClickTime = nowTime

        val params = HashMap<String, String>()
        params["act"] = "sureRechargePay"
        params["phone"] = fragment.requireView().findViewById<EditText>(R.id.recharge_phone).text.toString()
        params["value"] = fragment.defaultAmount
        params["id"] = bean.id.toString()
        params["recordType"] = fragment.rechargeType.toString()
        // Optional keys are added only when they have a value: skipType and payStyle come from the
        // arguments, and kefuCode is added when the service code field is not blank.
        fragment.arguments?.getString("type")?.let {
            params["skipType"] = it
        }
        val code = fragment.requireView().findViewById<EditText>(R.id.service_code).text.toString()
        if (code.isNotBlank()) {
            params["kefuCode"] = code
        }
        fragment.arguments?.getString("pay_type")?.let {
            params["payStyle"] = it
        }
        fragment.lifecycleScope.httpRequest(RequestRechargeLambda(fragment, params))

        LogWriter.logRecharge(
            fragment._mActivity,
            "点击了再次确认订单中间弹窗的确定按钮",
        )
    }

    override fun onCancel(v: View) {
    }
}
