/*
 * Shows the entries of one consume record as a paged, pull-to-refresh list and opens a detail
 * dialog when an entry is tapped. initView fills the fixed request keys from the arguments.
 * onEnterAnimationEnd wires the list and starts the first load. onRefresh and onLoadMore change
 * page and call loadData, which writes page into the shared params map and runs a request whose
 * result and error codes go to handler objects built around this fragment.
 */
package com.fendelix.person.record

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.BaseAdapter
import app.adapter.BaseViewHolder
import app.network.httpRequest
import app.net.bean.ListBean
import app.person.request.record.BusinessEditCallback
import app.person.request.record.ConsumeAllDetailSuccessHandler
import app.person.request.record.ConsumeAllErrorHandler
import app.person.request.record.ConsumeAllNoDataHandler
import app.person.request.record.ConsumeAllToastHandler
import app.person.request.record.ConsumeDetailDialog
import app.person.request.record.ConsumeDetailRequest
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.fendelix.person.R
import com.fendelix.person.bean.ConsumeDetailB
import com.fenmerix.headbar.HeadBar
import com.fenmerix.ui.base.load.LoadHeadBarUIF
import kotlinx.android.synthetic.main.xrecycler_view.*

class ConsumeAllDetailUIF : LoadHeadBarUIF(), XRecyclerView.LoadingListener, BaseAdapter.OnItemClickListener {
    companion object {
        const val FIRST_PAGE = 0
    }

    val items: ArrayList<ConsumeDetailB> = arrayListOf()
    // Equals 1, so the first request and every refresh ask for page 1.
    var page = FIRST_PAGE + 1
    val params: HashMap<String, String> = hashMapOf()
    // Lazy, so one dialog instance is created on first tap and reused for every later tap.
    val detailFragment by lazy { ConsumeDetailDialog() }
    var adapter: BaseAdapter<ConsumeDetailB, BaseViewHolder<ConsumeDetailB>>? = null

    override fun getContentLayout(): Int {
        return R.layout.xrecycler_view
    }

    override fun initHeadBar(headBar: HeadBar) {
        // The title is set only when the arguments carry a "title" string; otherwise the head bar
        // is left as it is.
        arguments?.let { b -> b.getString("title")?.let { headBar.setTitle(it) } }
    }

    override fun initView() {
        loading(true)

        params["act"] = "myExpendOneRecords"
        // The !! means this screen must be opened with both record_id and type_id arguments, or
        // initView throws.
        params["recordId"] = arguments?.getString("record_id")!!
        params["typeId"] = arguments?.getString("type_id")!!
    }

    override fun onDestroyView() {
        // Uses a safe call because the synthetic view may already be gone; the list is destroyed
        // before super tears down the view.
        recycler_view?.destroy()
        super.onDestroyView()
    }

    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        // Setup waits for the enter transition to finish, so the first request starts only after
        // the animation.
        recycler_view.layoutManager = LinearLayoutManager(_mActivity)
        recycler_view.setLoadingListener(this)
        loadData()
    }

    override fun onRefresh() {
        page = FIRST_PAGE + 1
        loadData()
    }

    override fun onLoadMore() {
        // The page is advanced before loadData runs, so the request asks for the next page; for
        // example, page 2 becomes 3.
        page += 1
        loadData()
    }

    fun loadData() {
        // Only page changes between calls; act, recordId and typeId stay as initView set them.
        params["page"] = page.toString()
        lifecycleScope.httpRequest<ListBean<ConsumeDetailB>> {
            // A fresh owner and handler set is built for each request, with result codes 101 and
            // 102 routed apart from success and general errors.
            val owner = BusinessEditCallback(this@ConsumeAllDetailUIF)
            request = ConsumeDetailRequest(owner)::invoke
            success = ConsumeAllDetailSuccessHandler(owner)::invoke
            onCode101 = ConsumeAllNoDataHandler(owner)::invoke
            onCode102 = ConsumeAllToastHandler(owner)::invoke
            onError = ConsumeAllErrorHandler(owner)::invoke
        }
    }

    override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View?, position: Int) {
        // A tap while the dialog is showing is ignored, so its arguments are not replaced
        // underneath it.
        if (!detailFragment.isVisible) {
            val b = Bundle()
            // Positions are one ahead of items, so a tap at position 3 shows items[2].
            b.putSerializable("bean", items[position - 1].recordValue)
            detailFragment.arguments = b
            if (!detailFragment.isAdded) {
                try {
                    // Any exception from show is swallowed, and the dialog simply does not appear.
                    detailFragment.show(childFragmentManager, "detail")
                } catch (e: Exception) {
                }
            }
        }
    }
}
