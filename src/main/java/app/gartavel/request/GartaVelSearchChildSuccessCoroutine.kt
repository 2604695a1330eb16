/*
 * Applies a search-child response to the block's uif. Page 1 replaces the item list and either
 * refreshes the adapter or creates, attaches and wires a new one. Later pages append the results
 * to the existing adapter.
 */
package app.gartavel.request

import app.adapter.BaseAdapter
import app.net.bean.ListBean
import com.fendelix.lib.rv.MyRecyclerView
import com.fendelix.person.R
import com.fendelix.person.bean.GartaVelHotChildB
import com.fendelix.person.holder.GartaVelSearchH
import com.fenmerix.network.model.BaseBean

class GartaVelSearchChildSuccessCoroutine(
    private val block: GartaVelSearchChildRequest
) {
    suspend operator fun invoke(it: BaseBean<ListBean<GartaVelHotChildB>>) {
        // Only a page value of exactly 1 takes the replace path; any other value, including 0 or a
        // negative one, goes to the append path.
        when (block.uif.page) {
            // first page: replace the list and create the adapter on first use
            1 -> {
                block.uif.run {
                    loadRemoveAll()
                    requireView().findViewById<MyRecyclerView>(R.id.recycler_view).refreshComplete()
                    requireView().findViewById<MyRecyclerView>(R.id.recycler_view).smoothScrollToPosition(1)
                    // Clearing and refilling keeps the same items object, which is the list the
                    // adapter is given as its data.
                    items.clear()
                    items.addAll(it.ydBody.list)
                    // The let branch ends with notifyDataSetChanged and returns Unit, not null, so
                    // the elvis branch runs only when adapter is null.
                    adapter?.let {
                        it.data = items
                        it.notifyDataSetChanged()
                    } ?: also {
                        adapter = BaseAdapter(items, GartaVelSearchH::class.java)
                        requireView().findViewById<MyRecyclerView>(R.id.recycler_view).setAdapter(adapter)
                        // Inside run the receiver is uif, and also does not rebind this, so uif
                        // itself becomes the click listener.
                        adapter?.itemClickListener = this
                    }
                }
            }
            // later pages: append to the existing list
            else -> {
                block.uif.run {
                    requireView().findViewById<MyRecyclerView>(R.id.recycler_view).loadMoreComplete()
                    // Passes the current size of items as the position argument alongside the new
                    // rows.
                    adapter?.appendData(it.ydBody.list,items.size)
                }
            }
        }
    }
}
