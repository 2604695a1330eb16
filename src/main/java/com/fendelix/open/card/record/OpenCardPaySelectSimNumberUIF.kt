/*
 * Lets the user choose how many SIMs to pay for, shows the resulting price, and submits a
 * "surePay" request built from the card record in the arguments. Tapping the number field opens a
 * picker of eleven entries, and each choice ends in updateSimAndPrice, which writes both the count
 * and the price. The pay button later reads the count back from that same text field. Once the pay
 * flow started under request code 20 reports success, this screen reports success to its own
 * caller and closes.
 */
package com.fendelix.open.card.record

import android.app.AlertDialog
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.card.dialog.SimNumberDialog
import app.network.httpRequest
import app.opencard.pay.IndexPickerItem
import app.opencard.pay.MoreSimPickerItem
import app.opencard.pay.PayUrlRequestBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener as OnOptionSelectedListener
import app.ui.picker.PickerUtils
import com.contrarywind.interfaces.IPickerViewData
import com.fendelix.open.card.R
import com.fendelix.open.card.bean.OpenCardRecordB
import com.fenmerix.headbar.HeadBar
import com.fenmerix.ui.base.load.LoadHeadBarUIF
import kotlinx.android.synthetic.main.uif_open_card_pay_select_sim_number.*

/**
 * The fragment with SIM number selection to pay
 */
class OpenCardPaySelectSimNumberUIF : LoadHeadBarUIF() {

    // Read once on first access; it is null when the arguments hold no record, and then the pay
    // button does nothing.
    private val bean by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getSerializable("bean") as? OpenCardRecordB
    }

    private val payType by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("type") ?: ""
    }

    private val payHelper by lazy(LazyThreadSafetyMode.NONE) {
        SimNumberDialog()
    }

    override fun getContentLayout(): Int {
        return R.layout.uif_open_card_pay_select_sim_number
    }

    override fun initHeadBar(headBar: HeadBar) {
        headBar.setTitle(getString(R.string.open_card_title))
    }

    override fun initView() {
        setSwipeBackEnable(false)

        // Positions 0 to 9 hold IndexPickerItem(1) to IndexPickerItem(10) and position 10 holds
        // the custom entry, so a picked index maps to index + 1 SIMs.
        val items = ArrayList<IPickerViewData>()
        for (i in 1..10) {
            items.add(IndexPickerItem(i))
        }
        items.add(MoreSimPickerItem(this))

        sim_number.setOnClickListener {
            hideSoftInput()
            PickerUtils.showOptionsPickerDefaultTitle(_mActivity, items, OnOptionSelectedListener { index, _, _, _ ->
                if (index == 0) {
                    AlertDialog.Builder(_mActivity)
                        .setCancelable(false)
                        .setMessage(R.string.open_card_pay_one_sim_tip)
                        .setPositiveButton(R.string.dialog_yes) { dialog, _ ->
                            dialog.dismiss()
                            updateSimAndPrice(2)
                        }
                        .setNegativeButton(R.string.dialog_no) { dialog, _ ->
                            dialog.dismiss()
                            AlertDialog.Builder(_mActivity)
                                .setMessage(R.string.open_card_pay_one_sim_tip_again)
                                .setPositiveButton(R.string.dialog_close) { d, _ ->
                                    d.dismiss()
                                    updateSimAndPrice(index + 1)
                                }
                                .show()
                        }
                        .show()
                } else if (index == 10) {
                    // The last item lets the user enter a custom number
                    payHelper.setListener { sim ->
                        updateSimAndPrice(sim)
                    }
                    // The custom count arrives later through the listener set just above, not from
                    // the picker index.
                    payHelper.showDialog(childFragmentManager)
                } else {
                    updateSimAndPrice(index + 1)
                }
            })
        }
        pay.setOnClickListener {
            // A missing record, or a tap within 800 ms of the last accepted one, sends nothing.
            if (!isFastDoubleClick() && bean != null) {
                val data = HashMap<String, String>()
                data["act"] = "surePay"
                data["recordId"] = bean!!.recordId
                data["serviceType"] = bean!!.serviceType
                data["payType"] = payType
                // The count is whatever the number field shows, so it reflects the last
                // updateSimAndPrice call.
                data["nums"] = sim_number.text.toString()
                lifecycleScope.httpRequest(PayUrlRequestBuilder(this, data))
            }
        }
    }

    private fun updateSimAndPrice(sim: Int) {
        sim_number.text = "$sim"
        // Price is 5 per SIM plus a fixed 10, so 3 SIMs give 25 €.
        price.text = "${5 * sim + 10} €"
    }

    // Starts at 0, so the first tap always passes; it moves only when a tap is accepted, so rapid
    // repeated taps keep being rejected until 800 ms after the accepted one.
    private var lastClickTime: Long = 0L
    private fun isFastDoubleClick(): Boolean {
        val time = System.currentTimeMillis()
        if (time - lastClickTime < 800)
            return true
        lastClickTime = time
        return false
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)

        // 20 is the pay flow request code, -1 a successful result
        if (requestCode == 20 && resultCode == -1) {
            // Passing success up before popping lets the screen that started this one close in
            // turn.
            setFragmentResult(-1, null)
            pop()
        }
    }

    companion object {
        fun newInstance(bean: OpenCardRecordB?, payType: String): OpenCardPaySelectSimNumberUIF {
            val args = Bundle()
            args.putSerializable("bean", bean)
            args.putString("type", payType)
            // Arguments are set here before the fragment is shown, so the lazy reads find
            // them.
            val fragment = OpenCardPaySelectSimNumberUIF()
            fragment.arguments = args
            return fragment
        }
    }
}
