/*
 * Handles a successful agent lookup: after calling loadRemoveAll on the owner's activity, it shows
 * the agent_id TextView and fills the open_card_agent_id format string with the returned body's
 * name.
 */
package app.card.flow

import android.view.View
import android.widget.TextView
import com.fendelix.open.card.R
import com.fendelix.open.card.bean.PackageB
import com.fenmerix.network.model.BaseBean

internal class AgentIdLoadContinuation(private val owner: MainAgentPackageLambda) {
    /**
     * 显示代理人工号 TextView，并填入返回的名称
     */
    operator fun invoke(it: BaseBean<PackageB>) {
        owner.activity.run {
            loadRemoveAll()
            requireView().findViewById<TextView>(R.id.agent_id).run {
                visibility = View.VISIBLE
                text = String.format(getString(R.string.open_card_agent_id), it.ydBody.name)
            }
        }
    }
}
