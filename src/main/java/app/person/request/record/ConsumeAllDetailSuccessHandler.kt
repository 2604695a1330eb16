/*
 * Applies a reply from getConsumeDetail to the screen reached through uif.uif, using that screen's
 * page counter to pick the path. On page 1 it clears the loading state, ends the pull-to-refresh,
 * and replaces the screen's items, then either builds the adapter or rebinds it. On any later page
 * it ends load-more and hands the new rows to the adapter.
 */
package app.person.request.record

import app.adapter.BaseAdapter
import app.net.bean.ListBean
import com.fendelix.lib.rv.MyRecyclerView
import com.fendelix.person.R
import com.fendelix.person.bean.ConsumeDetailB
import com.fendelix.person.holder.ConsumeFlowDetailH
import com.fendelix.person.holder.ConsumeSMSDetailH
import com.fendelix.person.holder.ConsumeVoiceDetailH
import com.fenmerix.network.model.BaseBean

/**
 * Holds no state of its own, and every read or write goes to the shared screen object.
 */
class ConsumeAllDetailSuccessHandler(uif: BusinessEditCallback) {
    private val uif: BusinessEditCallback = uif

    // The first page replaces the list, later pages are appended
    suspend operator fun invoke(response: BaseBean<ListBean<ConsumeDetailB>>) {
        if (uif.uif.page == 1) {
            // Runs before the list is swapped, so the loading overlay is gone before the first
            // page is drawn.
            uif.uif.loadRemoveAll()
            uif.uif.requireView().findViewById<MyRecyclerView>(R.id.recycler_view).refreshComplete()
            uif.uif.items.clear()
            uif.uif.items.addAll(response.ydBody.list)
            // The adapter is created only once per screen, and refreshes after that reuse it with
            // the refilled items list.
            if (uif.uif.adapter == null) {
                // The holder class follows the "type" argument: "0" gives flow rows and "1" gives
                // voice rows. Any other value, a missing key (default ""), or null arguments give
                // SMS rows.
                val type = when (uif.uif.arguments?.getString("type", "")) {
                    "0" -> {
                        ConsumeFlowDetailH::class.java
                    }
                    "1" -> {
                        ConsumeVoiceDetailH::class.java
                    }
                    else -> {
                        ConsumeSMSDetailH::class.java
                    }
                }
                uif.uif.adapter = BaseAdapter(uif.uif.items, type)
                val recyclerView =
                    uif.uif.requireView().findViewById<MyRecyclerView>(R.id.recycler_view)
                recyclerView.adapter = uif.uif.adapter
                // The screen itself receives item clicks from the new adapter.
                uif.uif.adapter?.itemClickListener = uif.uif
            } else {
                // The !! holds because this branch runs only when the adapter was found non-null
                // just above.
                uif.uif.adapter!!.data = uif.uif.items
                uif.uif.adapter?.notifyDataSetChanged()
            }
        } else {
            uif.uif.requireView().findViewById<MyRecyclerView>(R.id.recycler_view).loadMoreComplete()
            // Passes the count of items held before this page, along with the new rows.
            uif.uif.adapter?.appendData(response.ydBody.list, uif.uif.items.size)
        }
    }
}
