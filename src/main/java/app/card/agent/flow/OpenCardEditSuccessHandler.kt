/*
 * Fills the open-card business form from a server BusinessB reply. databind copies the package,
 * voice, photo and SIM fields into the agent's state and view. It then ticks package boxes by
 * matching the agent's package list, by index, against the reply's id list.
 */
package app.card.agent.flow

import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import app.util.AppUtils
import com.fendelix.open.card.R
import com.fendelix.open.card.agent.OpenCardBusinessAgentUIF
import com.fendelix.open.card.bean.BusinessB
import com.fenmerix.network.model.BaseBean

internal class OpenCardEditSuccessHandler(val agent: OpenCardBusinessAgentUIF)

internal suspend fun OpenCardEditSuccessHandler.databind(result: BaseBean<BusinessB>) {
    val data = result.ydBody
    agent.loadRemoveAll()
    agent.packageId = data.packageId
    /**
     * Only the exact string "1" shows the voice box; any other value hides it.
     */
    agent.chinaVoice = data.chinaTone == "1"
    agent.requireView().findViewById<CheckBox>(R.id.china_voice).visibility =
        if (agent.chinaVoice) View.VISIBLE else View.GONE
    agent.requireView().findViewById<CheckBox>(R.id.china_voice).text =
        data.chinaToneName
    agent.requireView().findViewById<TextView>(R.id.business_package).text =
        data.packageName
    agent.photoPath = data.simCard
    agent.simCardNumber = data.simCardNum
    agent.requireView().findViewById<TextView>(R.id.business_sim_number).text =
        agent.simCardNumber
    /**
     * Clearing the listener and greying the text leave the SIM number as display-only.
     */
    agent.requireView().findViewById<TextView>(R.id.business_sim_number).setOnClickListener(null)
    agent.requireView().findViewById<TextView>(R.id.business_sim_number).setTextColor(agent._mActivity.getColor(R.color.text_A9))
    try {
        // Ids must match exactly: "a,c" against packages a, b, c ticks layout children 0 and 2 and
        // unticks child 1.
        val split = data.business.split(",")
        // Check every package box whose id is in the comma-separated business list
        agent.packages?.forEachIndexed { index, business ->
            (agent.requireView().findViewById<LinearLayout>(R.id.business_layout)
                .getChildAt(index) as? CheckBox)?.isChecked = split.contains(business.id)
        }
    } catch (ignore: Exception) {
        // Any failure while marking the boxes is caught here and shown as a fixed toast.
        AppUtils.showToast("返回需要开通功能的数据异常")
    }
}
