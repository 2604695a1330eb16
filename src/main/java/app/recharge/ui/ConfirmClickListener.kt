/*
 * Validates the dialog's confirm tap and hands the chosen amount to the dialog's callback before
 * dismissing it.
 */
package app.recharge.ui

import android.view.View
import android.widget.EditText
import com.fendelix.common.R
import com.fendelix.common.bean.RechargeUserB
import app.util.AppUtils

internal class ConfirmClickListener(
    private val dialog: RechargeUserDialog,
    private val bean: RechargeUserB,
    private val inputField: EditText,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // 自定义价格
        if (bean.hasInputPrice) {
            if (!AppUtils.isFilled(inputField)) {
                return
            }
            val money = inputField.text.toString().toInt()
            // Accepted custom amounts are multiples of 10 from 10 to 990 inclusive. For example,
            // 50 passes, 995 fails the range check and 55 fails the multiple check.
            if (money < 10 || money > 990) {
                AppUtils.showToast(R.string.price10_990)
                return
            }
            if (money % 10 != 0) {
                AppUtils.showToast(R.string.price_10_int)
                return
            }
            dialog.callback?.onConfirm(inputField.text.toString().trim())
        } else {
            // Fixed-price items report "0" as the amount.
            dialog.callback?.onConfirm("0")
        }
        // Reached only after the callback runs; every validation failure returns early and leaves
        // the dialog open.
        dialog.dismiss()
    }
}
