/*
 * Success handler for the SIM card report: fills the report TextView with the report body's
 * counts, formatted through the agent_sim_card_report string.
 */
package app.card.agent.flow

import android.widget.TextView
import com.fendelix.open.card.R
import com.fendelix.open.card.agent.OpenCardSIMCardMainUIF
import com.fendelix.open.card.bean.AgentSimCardReportBean
import com.fenmerix.network.model.BaseBean

fun OpenCardSIMCardMainUIF.reportBindSuccessLambda(): suspend (BaseBean<AgentSimCardReportBean>) -> Unit =
    { report ->
        requireView().findViewById<TextView>(R.id.report).let {
            // The counts fill the format placeholders in order: total, used, not used.
            it.text =
                String.format(
                    getString(R.string.agent_sim_card_report),
                    report.ydBody.totalNums,
                    report.ydBody.useNums,
                    report.ydBody.notUseNums
                )
        }
    }
