/*
 * Applies a SIM card list response to the owner's fragment, choosing the path by its current page.
 * On page 1 it calls loadRemoveAll, ends pull-to-refresh, replaces simCardList with the response
 * list and creates or rebinds the adapter. On later pages it ends load-more and appends the new
 * items after the ones already held.
 */
package app.card.agent.flow

import app.adapter.BaseAdapter
import app.net.bean.ListBean
import com.fendelix.lib.rv.MyRecyclerView
import com.fendelix.open.card.R
import com.fendelix.open.card.bean.AgentSimCardBean
import com.fendelix.open.card.holder.AgentSIMCardH
import com.fenmerix.network.model.BaseBean

class SimCardListResultHandler(private val owner: GartaVelSearchChildRequest) {
    suspend operator fun invoke(it: BaseBean<ListBean<AgentSimCardBean>>) {
        // The first page replaces the list, later pages are appended to it
        if (owner.uif.page == 1) {
            owner.uif.apply {
                loadRemoveAll()
                requireView().findViewById<MyRecyclerView>(R.id.recycler_view).refreshComplete()
                simCardList.clear()
                simCardList.addAll(it.ydBody.list)

                // The adapter is created only on the first page-1 result; later refreshes reuse it
                // and rebind the same list.
                if (adapter == null) {
                    adapter = BaseAdapter(simCardList, AgentSIMCardH::class.java)
                    requireView().findViewById<MyRecyclerView>(R.id.recycler_view).adapter = adapter
                } else {
                    adapter?.data = simCardList
                    adapter?.notifyDataSetChanged()
                }
            }
        } else {
            owner.uif.apply {
                requireView().findViewById<MyRecyclerView>(R.id.recycler_view).loadMoreComplete()
                adapter?.appendData(it.ydBody.list, simCardList.size)
            }
        }

    }
}
