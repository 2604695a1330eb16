/*
 * Shows a paged list of notices in a pull-to-refresh recycler view under a titled head bar, and
 * opens a notice in a web page fragment when it is tapped. Every load goes through loadNotices,
 * which starts an httpRequest whose fetch and result handlers are each built from this fragment,
 * so they can reach pageIndex and noticeList through it. Refresh resets pageIndex to 1 and
 * load-more increments it, both before calling loadNotices, so the page number is already set when
 * the request is built.
 */
package com.fendelix.common.notice

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.notice.NoticeEmptyAction
import app.notice.NoticeErrorAction
import app.notice.NoticeListFetch
import app.notice.NoticeRequestScope
import app.notice.NoticeLoadedAction
import app.notice.NoticeToastAction
import app.adapter.BaseAdapter
import app.adapter.BaseViewHolder
import app.adapter.MultiTypeAdapter
import app.network.httpRequest
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.fendelix.common.R
import com.fendelix.common.bean.NoticeB
import com.fendelix.lib.rv.MyRecyclerView
import com.fendelix.lib.web.BaseWebUIF
import com.fenmerix.headbar.HeadBar
import com.fenmerix.ui.base.load.LoadHeadBarUIF

class NoticeUiF : LoadHeadBarUIF(), XRecyclerView.LoadingListener, BaseAdapter.OnItemClickListener, NoticeRequestScope {
    /**
     * Satisfies NoticeRequestScope by handing the handlers this fragment itself.
     */
    override val ui get() = this
    var adapter: MultiTypeAdapter<NoticeB, BaseViewHolder<NoticeB?>?>? = null
    /**
     * One-based page number, starting at 1 for the first load.
     */
    var pageIndex = 1
    val noticeList = ArrayList<NoticeB>()
    override fun getContentLayout(): Int =
        R.layout.xrecycler_view

    override fun initHeadBar(headBar: HeadBar) {
        headBar.setTitle(getString(R.string.notice_title))
    }

    override fun initView() {
        requireView().findViewById<MyRecyclerView>(R.id.recycler_view).layoutManager =
            LinearLayoutManager(_mActivity)
        requireView().findViewById<MyRecyclerView>(R.id.recycler_view).setLoadingListener(this)
        loading(true)
        // The first page is requested here, with pageIndex still 1.
        loadNotices()
    }

    override fun onRefresh() {
        pageIndex = 1
        loadNotices()
    }

    override fun onLoadMore() {
        // Incremented before the request, so a pageIndex of 2 becomes 3 and loadNotices runs with
        // that value.
        pageIndex++
        loadNotices()
    }

    override fun onDestroyView() {
        // Looked up before super.onDestroyView so the view is still in place when destroy is
        // called on the list.
        val recyclerView = requireView().findViewById<XRecyclerView>(R.id.recycler_view)
        recyclerView?.destroy()
        super.onDestroyView()
    }

    fun loadNotices() {
        // The list is made visible again before each request in case it was hidden.
        if (requireView().findViewById<MyRecyclerView>(R.id.recycler_view).visibility != View.VISIBLE) {
            requireView().findViewById<MyRecyclerView>(R.id.recycler_view)
                .visibility = View.VISIBLE
        }
        // Result codes 101 and 102 each go to their own handler, separate from success and from
        // onError.
        lifecycleScope.httpRequest {
            request = NoticeListFetch(this@NoticeUiF)::invoke
            success = NoticeLoadedAction(this@NoticeUiF)::invoke
            onCode101 = NoticeEmptyAction(this@NoticeUiF)::invoke
            onCode102 = NoticeToastAction(this@NoticeUiF)::invoke
            onError = NoticeErrorAction(this@NoticeUiF)::invoke
        }
    }

    override fun onItemClick(adapter: BaseAdapter<*, out BaseViewHolder<*>>, view: View, position: Int) {
        // the list is shifted by one for the refresh header
        val noticeB = noticeList[position - 1]
        // Only notices of type 1 open a page; any other type ignores the tap. A tap at position 1
        // reads noticeList[0].
        if (noticeB.noticeType == 1) {
            start(BaseWebUIF.create(noticeB.noticeUrl))
        }
    }
}
