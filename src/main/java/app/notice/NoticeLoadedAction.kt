/*
 * Applies a fetched notice page to the list. Page 1 replaces the contents of the shared
 * noticeList, then creates the adapter or refreshes it with that list. Later pages end the
 * load-more state and hand the new items to the existing adapter.
 */
package app.notice

import app.adapter.MultiTypeAdapter
import app.net.bean.ListBean
import com.fendelix.common.R
import com.fendelix.common.bean.NoticeB
import com.fendelix.common.holder.NoticeImgH
import com.fendelix.common.holder.NoticeTextH
import com.fendelix.lib.rv.MyRecyclerView
import com.fenmerix.network.model.BaseBean

class NoticeLoadedAction(private val outer: NoticeRequestScope) {

    suspend operator fun invoke(it: BaseBean<ListBean<NoticeB>>) {
        val ui = outer.ui
        with(ui) {
            // Page 1 means a refresh, so the pull-to-refresh state ends and the old items are
            // replaced.
            if (pageIndex == 1) {
                loadRemoveAll()
                requireView().findViewById<MyRecyclerView>(R.id.recycler_view).refreshComplete()
                requireView().findViewById<MyRecyclerView>(R.id.recycler_view).smoothScrollToPosition(1)
                noticeList.clear()
                // A body without a list throws NullPointerException here, after noticeList has
                // been cleared.
                noticeList.addAll(it.ydBody.list!!)
                // The local copy gives a smart cast on the mutable adapter property.
                val adapter = adapter
                if (adapter == null) {
                    this.adapter = MultiTypeAdapter(
                        noticeList,
                        NoticeTextH::class.java, NoticeImgH::class.java
                    )
                    requireView().findViewById<MyRecyclerView>(R.id.recycler_view).setAdapter(this.adapter)
                    // The ui itself handles item clicks.
                    this.adapter?.itemClickListener = this
                } else {
                    adapter.data = noticeList
                    adapter.notifyDataSetChanged()
                }
            } else {
                requireView().findViewById<MyRecyclerView>(R.id.recycler_view).loadMoreComplete()
                // If no adapter exists yet, the appended page is dropped silently.
                adapter?.appendData(it.ydBody.list!!, noticeList.size)
            }
        }
    }

}
