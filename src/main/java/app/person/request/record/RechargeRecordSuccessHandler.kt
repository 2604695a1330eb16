/*
 * Applies a successful recharge-record response to the owner's owner fragment, which holds the
 * page, records and adapter state. On page 1 it ends the refresh, scrolls to position 1 and
 * refills records with the returned list. On later pages it ends load-more and appends the new
 * items through the adapter.
 */
package app.person.request.record

import app.adapter.BaseAdapter
import app.net.bean.ListBean
import com.fendelix.lib.rv.MyRecyclerView
import com.fendelix.person.R
import com.fendelix.person.bean.RechargeRecordUserB
import com.fendelix.person.holder.RechargeRecordUserH
import com.fenmerix.network.model.BaseBean

internal class RechargeRecordSuccessHandler(private val owner: GartaVelSearchChildRequest) {
    suspend operator fun invoke(data: BaseBean<ListBean<RechargeRecordUserB>>) {
        with(owner.owner) {
            // First page replaces the list, later pages are appended
            if (page == 1) {
                loadRemoveAll()
                requireView().findViewById<MyRecyclerView>(R.id.recycler_view)
                    .also { view ->
                        view.refreshComplete()
                        view.smoothScrollToPosition(1)
                        // Records is refilled in place, so an adapter that already holds this list
                        // sees the new contents.
                        records.run {
                            clear()
                            addAll(data.ydBody.list)
                        }
                        adapter.run {
                            // Inside run, this is the fragment's current adapter. Null means this
                            // is the first load, so an adapter is built over records and attached
                            // to the view.
                            if (null == this) {
                                adapter = BaseAdapter<RechargeRecordUserB, RechargeRecordUserH>(
                                    records,
                                    RechargeRecordUserH::class.java
                                ).apply { view.adapter = this }
                                // The fragment itself, this@with, receives item clicks.
                                adapter?.itemClickListener = this@with
                            } else {
                                // Points the existing adapter at records before the redraw.
                                this.data = records
                                notifyDataSetChanged()
                            }
                        }
                    }
            } else {
                requireView().findViewById<MyRecyclerView>(R.id.recycler_view).loadMoreComplete()
                // Records.size is the count of rows already loaded, and it is passed as the
                // position where the new page is appended.
                adapter?.appendData(data.ydBody.list, records.size)
            }
        }
    }
}
