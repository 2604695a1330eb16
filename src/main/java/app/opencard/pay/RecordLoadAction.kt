/*
 * Success handler for paged record loading. Page 1 replaces the fragment's record list and
 * refreshes or creates its adapter. Later pages end the load-more state and pass the new items on.
 */
package app.opencard.pay

import app.adapter.BaseAdapter
import app.net.bean.ListBean
import com.fendelix.lib.rv.MyRecyclerView
import com.fendelix.open.card.R
import com.fendelix.open.card.bean.OpenCardRecordB
import com.fendelix.open.card.holder.OpenCardRecordH
import com.fenmerix.network.model.BaseBean

class RecordLoadAction(private val owner: RecordFragmentHolder) : suspend (BaseBean<ListBean<OpenCardRecordB>>) -> Unit {

    override suspend fun invoke(result: BaseBean<ListBean<OpenCardRecordB>>) {
        val fragment = owner.fragment
        if (fragment.page == 1) {
            fragment.loadRemoveAll()
            // The view is unwrapped with !!, so the fragment must still have its view when the
            // result arrives.
            val recyclerView = fragment.view!!.findViewById<MyRecyclerView>(R.id.recycler_view)
            recyclerView.refreshComplete()
            fragment.records.clear()
            fragment.records.addAll(result.ydBody.list)
            val adapter = fragment.adapter
            // The adapter is created on the first page-1 result, bound to the fragment's records,
            // and sends child item clicks to the fragment. Later refreshes reuse it.
            if (adapter == null) {
                fragment.adapter = BaseAdapter(fragment.records, OpenCardRecordH::class.java)
                recyclerView.adapter = fragment.adapter
                fragment.adapter?.itemChildClickListener = fragment
            } else {
                adapter.data = fragment.records
                adapter.notifyDataSetChanged()
            }
        } else {
            fragment.view!!.findViewById<MyRecyclerView>(R.id.recycler_view).loadMoreComplete()
            // The adapter gets the new items with the current record count. If no adapter exists
            // yet, nothing is appended.
            fragment.adapter
                ?.appendData(result.ydBody.list, fragment.records.size)
        }
    }
}
