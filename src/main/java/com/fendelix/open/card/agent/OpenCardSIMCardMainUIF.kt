/*
 * Hosts the agent's SIM card list under a titled head bar, with a spinner of eight statuses that
 * filters the child list. The child OpenCardSIMCardUIF is loaded into sim_card_frame only when
 * none exists yet. Picking a status writes its id into the child's status field and calls its
 * onRefresh, which restarts at page 1. Every initView also sends a report request through
 * SimCardReportCallback, which gets this fragment.
 */
package com.fendelix.open.card.agent

import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.lifecycle.lifecycleScope
import com.fendelix.common.bean.TypeB
import app.card.agent.flow.SimCardReportCallback
import com.fendelix.open.card.R
import com.fenmerix.headbar.HeadBar
import com.fenmerix.ui.base.load.LoadHeadBarUIF
import app.network.httpRequest
import app.util.AppUtils

class OpenCardSIMCardMainUIF : LoadHeadBarUIF() {
    private val statusNames: Array<String> by lazy {
        arrayOf(
            getString(R.string.status_sim_card_no_use),
            getString(R.string.open_card_processing),
            getString(R.string.open_card_wait_active),
            getString(R.string.open_card_status_active),
            getString(R.string.open_card_active_fail),
            getString(R.string.status_sim_card_invalid),
            getString(R.string.status_sim_card_logout),
            getString(R.string.status_sim_card_lost)
        )
    }

    override fun getContentLayout() = R.layout.uif_agent_sim_card

    override fun initHeadBar(headBar: HeadBar) {
        headBar.setTitle(getString(R.string.agent_sim_card_title))
    }

    override fun initView() {
        // Indexes 0 and 1 keep their value as id, while 2 to 7 map to 4 to 9, so ids 2 and 3 are
        // never offered. For example, the third name (index 2) sends "4". The else branch follows
        // the same +2 offset, but with eight names it is not reached.
        val spinnerBeanList = statusNames.mapIndexed { index, name ->
            TypeB().apply {
                value = name
                id = when (index) {
                    0 -> "0"
                    1 -> "1"
                    2 -> "4"
                    3 -> "5"
                    4 -> "6"
                    5 -> "7"
                    6 -> "8"
                    7 -> "9"
                    else -> "${index + 2}"
                }
            }
        }
        requireView().findViewById<Spinner>(R.id.filter_status).adapter =
            ArrayAdapter(_mActivity, android.R.layout.simple_list_item_1, spinnerBeanList)
        requireView().findViewById<Spinner>(R.id.filter_status).onItemSelectedListener =
            AppUtils.toItemSelectedListener { setCallback { _, _, position, _ ->
                findChildFragment(OpenCardSIMCardUIF::class.java)?.let {
                    it.status = spinnerBeanList[position].id
                    it.onRefresh()
                }
            } }

        var fragment = findChildFragment(OpenCardSIMCardUIF::class.java)
        // Checking first keeps a second list from being loaded when initView runs again.
        if (fragment == null) {
            fragment = OpenCardSIMCardUIF()
            loadRootFragment(R.id.sim_card_frame, fragment)
        }

        lifecycleScope.httpRequest(SimCardReportCallback(this))
    }

    companion object {
        @kotlin.jvm.JvmField
        val DEFAULT_INDEX = 0
    }
}
