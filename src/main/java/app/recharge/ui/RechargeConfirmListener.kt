/*
 * Handles the two buttons of the order confirmation bottom sheet for the item at the owner's
 * selectedPosition. Cancel deselects and redraws that item, hides the keyboard and logs. Confirm
 * applies any custom price and opens a second tip dialog built from the type label, entered number
 * and amount. The answer to that dialog goes to ConfirmRechargeListener.
 */
package app.recharge.ui

import android.widget.EditText
import app.util.AppUtils
import app.util.LogWriter
import com.fendelix.common.R
import com.fendelix.common.recharge.RechargeUserUiF

internal class RechargeConfirmListener(val fragment: RechargeUserUiF) : RechargeUserDialog.RechargeCallback {
    override fun onDismiss() {
        fragment.run {
            // selectedPosition must be a valid index into mList here.
            mList[selectedPosition].selected = false
            mAdapter.updateItems(mList, selectedPosition)
            AppUtils.hideKeyboard(mViewGroup)
            LogWriter.logRecharge(_mActivity, "点击了确认订单底部弹窗的取消按钮")
        }
    }

    override fun onConfirm(price: String) {
        fragment.run {
            val item = mList[selectedPosition]
            // "0" keeps the preset id and value; any other price must parse as Int, or toInt
            // throws.
            if (price != "0") {
                item.id = 0//当id为0的时候为自定义的价格
                item.value = price.toInt()
            }
            // This is read after any override, so "50" gives defaultAmount "50" in the confirmation
            // text.
            defaultAmount = item.value.toString()
            loadingDialog.configure(
                getString(R.string.recharge_sure),
                String.format(
                    getString(R.string.recharge_sure_tip),
                    getTypeLabel(),
                    requireView().findViewById<EditText>(R.id.recharge_phone).text.toString(),
                    defaultAmount
                )
            )
            loadingDialog.listener = ConfirmRechargeListener(fragment, item)
            loadingDialog.showTip(childFragmentManager)
            LogWriter.logRecharge(_mActivity, "点击了确认订单底部弹窗的确定按钮")
        }
    }

}
