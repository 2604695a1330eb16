/*
 * Shows the result screen after a card request is submitted. It reads the "id", "is_edit" and
 * "type" arguments. Agent app, edit, service type "4" or an agent parent get a detail link and a
 * timestamped success text. Any other case gets a payment prompt that opens the payment-type
 * screen.
 */
package com.fendelix.open.card

import android.view.View
import androidx.core.os.bundleOf
import app.util.SecurityUtil
import app.util.SpHelper
import com.fendelix.open.card.bean.OpenCardRecordB
import com.fendelix.open.card.record.OpenCardPayTypeUIF
import com.fendelix.open.card.record.OpenCardRecordAgentUIF
import com.fendelix.open.card.record.OpenCardRecordUserUIF
import com.fenmerix.ui.base.load.LoadUIF
import app.util.AppUtils
import kotlinx.android.synthetic.main.uif_open_card_submit_success.*
import me.yokeyword.fragmentation.SupportFragment

class OpenCardSubmitSuccessUIF : LoadUIF() {

    /**
     * Created on first use without locking and read on the main thread only. It falls back to ""
     * when the argument is missing.
     */
    private val serviceType: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("type", "") ?: ""
    }

    override fun getContentLayout(): Int {
        return R.layout.uif_open_card_submit_success
    }

    override fun initView() {
        // Throws if the parent fragment is not an OpenCardMainAgentUIF.
        val mainAgent = parentFragment as OpenCardMainAgentUIF
        val id = arguments?.getString("id") ?: ""
        val isEdit = arguments?.getBoolean("is_edit") ?: false
        SecurityUtil.isAgentApp()
        // The agent app, editing, service type "4" and a card in hand (isAgent) all go to the
        // detail link. Every other case gets the payment prompt.
        if (SecurityUtil.isAgentApp() || isEdit || serviceType == "4" || mainAgent.isAgent) {
            detail.text = getString(R.string.open_card_see_detail)
            detail.setOnClickListener(DetailClickListener(mainAgent))
            // This parent type gets a fixed text and skips the formatted message.
            if (mainAgent is OpenCardMainUserTwoUIF) {
                tip.text = "资料已经录入，等待激活中"
                return
            }
            val s1: String
            val s2: String
            // The setting only swaps the order of the two values. For "1" or "2", s1 is the
            // toolbar title and s2 is the current time. Otherwise the time comes first.
            when (SpHelper.getYspValue()) {
                "1", "2" -> {
                    s1 = mainAgent.getToolbarTitle()
                    s2 = AppUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
                }
                else -> {
                    s1 = AppUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
                    s2 = mainAgent.getToolbarTitle()
                }
            }
            if (SecurityUtil.isAgentApp()) {
                tip.text = getString(R.string.open_card_submit_success_agent_tip).format(s1, s2)
            } else {
                // The user text has three slots, defaultName, s1 and s2, while the agent text
                // above takes only s1 and s2.
                tip.text = getString(R.string.open_card_submit_success_tip).format(mainAgent.defaultName, s1, s2)
            }
        } else {
            showPaymentTip(id)
        }
    }

    private fun showPaymentTip(recordId: String) {
        detail.text = getString(R.string.open_card_pay_mailing)
        detail.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
                // The bean carries the service type and record id to the payment-type screen under
                // the "bean" argument.
                val b = OpenCardRecordB()
                b.serviceType = serviceType
                b.recordId = recordId
                val uif = OpenCardPayTypeUIF()
                uif.arguments = bundleOf("bean" to b)
                (parentFragment as SupportFragment).start(uif)
            }

        })
        // The shown deadline is the current time plus a fixed millisecond offset, formatted like
        // the success timestamps.
        val date = System.currentTimeMillis() + 604800000L
        tip.text = getString(R.string.open_card_submit_pay_tip).format(AppUtils.formatTime(date, "yyyy-MM-dd HH:mm:ss"))
    }

    /**
     * A plain nested class, so it holds only the parent it is given and never this fragment.
     */
    private class DetailClickListener(private val mainAgent: OpenCardMainAgentUIF) : View.OnClickListener {

        override fun onClick(v: View?) {
            // The agent record screen is assignable to OpenCardRecordUserUIF, so either screen
            // fits the same variable.
            val uif: OpenCardRecordUserUIF = if (SecurityUtil.isAgentApp()) {
                OpenCardRecordAgentUIF()
            } else {
                OpenCardRecordUserUIF()
            }
            // startWithPop opens the record screen and removes the parent from the stack.
            mainAgent.startWithPop(uif)
        }

    }

}
