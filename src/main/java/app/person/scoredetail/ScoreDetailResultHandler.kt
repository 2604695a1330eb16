/*
 * Applies a successful score detail response to the owner's uif. On page one it clears loading
 * views, ends the refresh, replaces items and creates or refreshes the adapter. Later pages end
 * load-more and hand the new rows to the adapter.
 */
package app.person.scoredetail

import app.adapter.BaseAdapter
import app.net.bean.ListBean
import com.fendelix.lib.rv.MyRecyclerView
import com.fendelix.person.R
import com.fendelix.person.bean.ScoreDetailB
import com.fendelix.person.holder.ScoreDetailH
import com.fenmerix.network.model.BaseBean

class ScoreDetailResultHandler(
    private val owner: GartaVelSearchChildRequest
) : suspend (BaseBean<ListBean<ScoreDetailB>>) -> Unit {

    override suspend fun invoke(result: BaseBean<ListBean<ScoreDetailB>>) {
        val uif=owner.uif
        // the first page replaces the list, later pages are appended to it
        if (uif.page==1){
            uif.loadRemoveAll()
            uif.requireView().findViewById<MyRecyclerView>(R.id.recycler_view).refreshComplete()
            owner.uif.items.clear()
            owner.uif.items.addAll(result.ydBody.list)
            val adapter=owner.uif.adapter
            // The adapter is created once, on the first page-one result, and attached to the list;
            // later refreshes reuse it and point it at the same items list.
            if (adapter==null){
                owner.uif.adapter= BaseAdapter(owner.uif.items, ScoreDetailH::class.java)
                owner.uif.requireView().findViewById<MyRecyclerView>(R.id.recycler_view).setAdapter(owner.uif.adapter)
            }else{
                adapter.data=owner.uif.items
                adapter.notifyDataSetChanged()
            }
        }else{
            uif.requireView().findViewById<MyRecyclerView>(R.id.recycler_view).loadMoreComplete()
            // items.size is passed as the second argument; if no adapter exists yet, the safe call
            // skips this page.
            owner.uif.adapter?.appendData(result.ydBody.list,owner.uif.items.size)
        }
    }
}
