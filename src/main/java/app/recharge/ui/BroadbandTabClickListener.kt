/*
 * Handles taps on the broadband tab. When broadband (type 2) is already active, nothing happens.
 * Otherwise it asks through the owner's tip dialog, and only on confirm does it restyle both tab
 * buttons, swap the input hint, switch the owner's rechargeType and every list item to 2, and
 * refresh the adapter.
 */
package app.recharge.ui

import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.EditText
import app.dialog.TipDialog
import com.fendelix.common.R
import com.fendelix.common.recharge.RechargeUserUiF

internal class BroadbandTabClickListener(private val owner: RechargeUserUiF) : View.OnClickListener {

    override fun onClick(view: View) {
        // Returning here means a repeat tap on the active tab shows no dialog.
        if (owner.rechargeType == 2) return
        owner.loadingDialog.configure(
            content = owner.getString(R.string.tip_change_broadband)
        )
        owner.loadingDialog.listener = object : TipDialog.Listener {
            override fun onConfirm(v: View) {
                owner.run {
                    requireView().findViewById<Button>(R.id.phone_recharge)
                        .setTextColor(_mActivity.getColor(R.color.text333))
                    requireView().findViewById<Button>(R.id.broadband_recharge)
                        .setTextColor(Color.WHITE)
                    requireView().findViewById<Button>(R.id.phone_recharge)
                        .setSelected(false)
                    requireView().findViewById<Button>(R.id.broadband_recharge)
                        .setSelected(true)
                    requireView().findViewById<EditText>(R.id.recharge_phone)
                        .setHint(getString(R.string.input_broadband_tip))
                    rechargeType = 2
                    // Items are retyped before the list reaches the adapter, so the full redraw
                    // shows them as broadband.
                    mList.forEach { it.type = 2 }
                    mAdapter.data = mList
                    mAdapter.notifyDataSetChanged()
                }
            }

            // Cancel leaves the buttons, hint and type as they were.
            override fun onCancel(v: View) {
            }
        }
        owner.loadingDialog.showTip(owner.childFragmentManager)
    }

}
