/*
 * Presents payment methods for a card record and opens the matching payment screen for result
 * under request code 20. Each button gets a PayTypeClickListener holding a fixed type number. The
 * two SIM-based types open the SIM selection screen with pay type "0" or "1", while the other two
 * need a record id and open their own screens. A success result from any of them is passed on to
 * this screen's caller before it closes.
 */
package com.fendelix.open.card.record

import android.os.Bundle
import android.view.View
import app.util.SecurityUtil
import com.fendelix.open.card.R
import com.fendelix.open.card.bean.OpenCardRecordB
import com.fenmerix.headbar.HeadBar
import com.fenmerix.ui.base.load.LoadHeadBarUIF
import kotlinx.android.synthetic.main.uif_open_card_record_pay_type.*

class OpenCardPayTypeUIF : LoadHeadBarUIF() {

    private val bean by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getSerializable("bean") as? OpenCardRecordB
    }

    override fun getContentLayout(): Int {
        return R.layout.uif_open_card_record_pay_type
    }

    override fun initHeadBar(headBar: HeadBar) {
        headBar.setTitle(getString(R.string.open_card_pay_mailing))
    }

    override fun initView() {
        // The tip shows only when SecurityUtil.isAgentApp() returns true.
        tip.visibility = if (SecurityUtil.isAgentApp()) View.VISIBLE else View.GONE
        phone_recharge.setOnClickListener(PayTypeClickListener(0, this))
        phone_recharge_alipay.setOnClickListener(PayTypeClickListener(1, this))
        recharge_card.setOnClickListener(PayTypeClickListener(2, this))
        other_people_recharge.setOnClickListener(PayTypeClickListener(3, this))
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)

        // 20 is the pay flow request code, -1 a successful result
        if (requestCode == 20 && resultCode == -1) {
            setFragmentResult(-1, null)
            pop()
        }
    }

    // Holds the fragment so the click can reach its private bean and start screens from it.
    private class PayTypeClickListener(private val type: Int, private val uif: OpenCardPayTypeUIF) : View.OnClickListener {

        override fun onClick(v: View) {
            when (type) {
                0 -> {
                    // The record is passed even when it is null; the selection screen then sends
                    // no payment.
                    val selectOrderUIF = OpenCardPaySelectSimNumberUIF.newInstance(uif.bean, "0")
                    uif.startForResult(selectOrderUIF, 20)
                }
                1 -> {
                    val selectOrderUIF = OpenCardPaySelectSimNumberUIF.newInstance(uif.bean, "1")
                    uif.startForResult(selectOrderUIF, 20)
                }
                2 -> {
                    // Types 2 and 3 need the record id, so a null bean makes the tap do nothing.
                    if (uif.bean != null) {
                        uif.startForResult(OpenCardRechargeCardPayUIF.newInstance(uif.bean!!.recordId, false), 20)
                    }
                }
                3 -> {
                    if (uif.bean != null) {
                        uif.startForResult(OpenCardOtherPeoplePayUIF.newInstance(uif.bean!!.recordId), 20)
                    }
                }
                else -> {
                    throw NullPointerException()
                }
            }
        }
    }
}
