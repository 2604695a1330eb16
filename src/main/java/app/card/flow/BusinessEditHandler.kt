/*
 * Fills the business edit screen from a fetched BusinessB response. It calls loadRemoveAll, copies
 * package and tone values onto the holder's uif, sets labels, then ticks the business check boxes
 * named in the comma-separated business field.
 */
package app.card.flow

import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import app.util.showToast
import com.fendelix.open.card.R
import com.fendelix.open.card.bean.BusinessB
import com.fenmerix.network.model.BaseBean

class BusinessEditHandler(private val p: BusinessUserEditHolder) {
    suspend operator fun invoke(
        baseBean: BaseBean<BusinessB>
    ) {
        p.uif.loadRemoveAll()
        val businessB = baseBean.ydBody
        p.uif.run {
            packageId = businessB.packageId
            // Only the exact string "1" sets chinaVoice, and that flag also shows or hides the
            // tone check box.
            chinaVoice = businessB.chinaTone == "1"
            requireView().findViewById<CheckBox>(R.id.china_voice).text = businessB.chinaToneName
            requireView().findViewById<CheckBox>(R.id.china_voice).visibility =
                if (chinaVoice) View.VISIBLE else View.GONE
            requireView().findViewById<TextView>(R.id.business_package).text = businessB.packageName
            // A nonzero hallId ticks the agent check box and disables it and the shop label, so
            // the loaded hall cannot be changed here. Zero hides the box.
            if (businessB.hallId != 0) {
                hallId = businessB.hallId.toString()
                requireView().findViewById<CheckBox>(R.id.check_agent_card).isChecked = true
                requireView().findViewById<TextView>(R.id.agent_shop).text = businessB.hallName
                requireView().findViewById<CheckBox>(R.id.check_agent_card).isEnabled = false
                requireView().findViewById<TextView>(R.id.agent_shop).isEnabled = false
            } else {
                requireView().findViewById<CheckBox>(R.id.check_agent_card).visibility = View.GONE
            }
            try {
                val bs = businessB.business.split(",")
                packages?.run {
                    // Layout children are matched to packages by position. For example, business
                    // "3,7" with package ids 3, 5 and 7 ticks children 0 and 2 and unticks child
                    // 1. Entries are not trimmed, so "3, 7" would not match 7.
                    forEachIndexed { index, _packageB ->
                        (requireView().findViewById<LinearLayout>(R.id.business_layout)
                            .getChildAt(index) as? CheckBox)?.isChecked =
                            bs.indexOf(_packageB.id) != -1
                    }
                }
            } catch (e: Exception) {
                // This toast appears if the split or any check-box update throws.
                showToast("返回需要开通功能的数据异常")
            }
        }
    }
}
