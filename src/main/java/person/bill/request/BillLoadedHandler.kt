/*
 * Applies a successful bill page response to owner.outer. On page 1 it ends the refresh, scrolls
 * up, replaces bills with the response list, and either creates the adapter on first use or
 * rebinds the existing one. On later pages it ends load-more and appends the response list after
 * the current bills.
 */
package person.bill.request

import android.view.View
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.fendelix.lib.rv.MyRecyclerView
import com.fendelix.person.R
import com.fendelix.person.bean.MyBillB
import com.fendelix.person.bill.MyBillUIF
import com.fendelix.person.holder.MyBillH
import com.fenmerix.network.model.BaseBean
import app.adapter.BaseAdapter
import app.net.bean.ListBean

internal class BillLoadedHandler(private val owner: GartaVelSearchChildRequest) {
    suspend operator fun invoke(value: BaseBean<ListBean<MyBillB>>) {
        val uif: MyBillUIF = owner.outer
        // The first page replaces the list, later pages are appended to it
        if (uif.page == 1) {
            uif.loadRemoveAll()
            val uif1 = owner.outer
            val idFindRecycler = R.id.recycler_view
            (uif1.view?.findViewById<View>(idFindRecycler) as MyRecyclerView).refreshComplete()
            (owner.outer.view?.findViewById<View>(idFindRecycler) as MyRecyclerView).smoothScrollToPosition(1)
            owner.outer.bills.clear()
            owner.outer.bills.addAll(value.ydBody.list)
            val uif2 = owner.outer
            val adapter = uif2.adapter
            if (adapter == null) {
                uif2.adapter =
                    BaseAdapter<MyBillB, MyBillH>(uif2.bills, MyBillH::class.java)
                // The adapter is created once, on the first successful page 1, and attached to the
                // recycler here; later page 1 loads reuse it.
                val view: XRecyclerView = owner.outer.view?.findViewById<View>(idFindRecycler) as MyRecyclerView
                view.adapter = owner.outer.adapter
            } else {
                adapter.data = uif2.bills
                adapter.notifyDataSetChanged()
            }
        } else {
            (uif.view?.findViewById<View>(R.id.recycler_view) as MyRecyclerView).loadMoreComplete()
            val adapter: BaseAdapter<MyBillB, MyBillH>? = owner.outer.adapter
            // Nothing is appended when no adapter exists yet, for example when a page 2 response
            // arrives before any page 1 success.
            if (adapter != null) {
                adapter.appendData(value.ydBody.list, owner.outer.bills.size)
            }
        }
    }
}
