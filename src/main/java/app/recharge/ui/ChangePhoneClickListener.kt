/*
 * Switches the recharge screen to phone-bill mode once the user confirms a tip dialog. A click
 * does nothing when rechargeType is already 1. Otherwise it reuses the fragment's loadingDialog:
 * it sets the content, installs a new listener and shows the dialog. Only the confirm branch
 * changes state; it restyles both tab buttons, swaps the phone field hint, sets rechargeType and
 * retypes every list item.
 */
package app.recharge.ui

import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.EditText
import app.dialog.TipDialog
import com.fendelix.common.R
import com.fendelix.common.recharge.RechargeUserUiF

internal class ChangePhoneClickListener(private val fragment: RechargeUserUiF) : View.OnClickListener {

    override fun onClick(v: View) {
        if (fragment.rechargeType == 1) {
            return
        }
        fragment.loadingDialog.configure(
            content = fragment.getString(R.string.tip_change_phone),
        )
        // The listener is replaced on each click, so any listener left on the shared dialog is
        // overwritten.
        fragment.loadingDialog.listener = object : TipDialog.Listener {

            override fun onConfirm(v: View) {
                fragment.requireView().findViewById<Button>(R.id.phone_recharge).setTextColor(Color.WHITE)
                fragment.requireView().findViewById<Button>(R.id.broadband_recharge)
                    .setTextColor(fragment._mActivity.getColor(R.color.text333))
                fragment.requireView().findViewById<Button>(R.id.phone_recharge).setSelected(true)
                fragment.requireView().findViewById<Button>(R.id.broadband_recharge).setSelected(false)
                fragment.requireView().findViewById<EditText>(R.id.recharge_phone)
                    .setHint(fragment.getString(R.string.input_phone_tip))
                // 类型切换到话费业务
                fragment.rechargeType = 1
                for (bean in fragment.mList) {
                    bean.type = 1
                }
                fragment.mAdapter.data = fragment.mList
                // A full refresh is needed because the items were changed in place and no
                // item-level change was reported.
                fragment.mAdapter.notifyDataSetChanged()
            }

            override fun onCancel(v: View) {
            }
        }
        fragment.loadingDialog.showTip(fragment.childFragmentManager)
    }
}
