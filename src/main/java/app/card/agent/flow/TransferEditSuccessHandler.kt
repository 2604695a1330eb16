/*
 * Fills the transfer business form from a server BusinessB reply. databind writes the package,
 * voice and SIM fields into the agent's state and view, and ticks package boxes by matching the
 * agent's package list against the reply's id list. It then fills the operator, CCID and phone
 * fields and loads the SIM image from netSimImg into sim_img.
 */
package app.card.agent.flow

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.image.ImageLoader
import app.util.AppUtils
import com.fendelix.open.card.R
import com.fendelix.open.card.agent.TransferBusinessAgentUIF
import com.fendelix.open.card.bean.BusinessB
import com.fenmerix.network.model.BaseBean

internal class TransferEditSuccessHandler(val agent: TransferBusinessAgentUIF)

internal suspend fun TransferEditSuccessHandler.databind(result: BaseBean<BusinessB>) {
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
    agent.simCardNumber = data.simCardNum
    agent.requireView().findViewById<TextView>(R.id.business_package).text =
        data.packageName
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
        // Marking failures are caught here, so the fields below are still filled.
        AppUtils.showToast("返回需要开通功能的数据异常")
    }
    agent.requireView().findViewById<TextView>(R.id.operator).text = data.netOper
    agent.requireView().findViewById<EditText>(R.id.ccid).setText(data.netCcid)
    agent.requireView().findViewById<EditText>(R.id.phone).setText(data.netPhone)
    agent.photoPath = data.netSimImg
    ImageLoader.instance.loadUrl(
        agent,
        agent.photoPath,
        agent.requireView().findViewById<ImageView>(R.id.sim_img)
    )
}
