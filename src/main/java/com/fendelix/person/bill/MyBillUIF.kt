package com.fendelix.person.bill

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.fendelix.person.R
import com.fendelix.person.bean.MyBillB
import com.fendelix.person.holder.MyBillH
import com.fenmerix.headbar.HeadBar
import com.fenmerix.ui.base.load.LoadHeadBarUIF
import kotlinx.android.synthetic.main.xrecycler_view.*
import app.net.bean.ListBean
import app.adapter.BaseAdapter
import app.network.httpRequest
import person.bill.request.BillRequestSuspend

/**
 * Paged bill list: page 1 replaces mApData and later pages are appended to it. Pull-to-refresh and
 * load-more set the page number.
 */
class MyBillUIF : LoadHeadBarUIF(), XRecyclerView.LoadingListener {

    companion object {
        private const val ZERO_INDEX = 0
    }
    /**
     * Created on the first successful load and backed by mApData, so later loads only need
     * notifyDataSetChanged.
     */
    private var adapter : BaseAdapter<MyBillB, MyBillH>? = null
    /**
     * 1-based page, sent as "index". onRefresh resets it to 1 and onLoadMore increments it.
     */
    private var page: Int = 1

    private val mApData = ArrayList<MyBillB>()

    override fun getContentLayout(): Int {
        return R.layout.xrecycler_view
    }

    override fun initHeadBar(headBar: HeadBar) {
        headBar.setTitle(getString(R.string.my_bill_title))
    }

    override fun initView() {
    }

    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        recycler_view.layoutManager = LinearLayoutManager(_mActivity)
        // 设置刷新和加载更多监听
        recycler_view.setLoadingListener(this)
        // The list is set up and first loaded only after the enter animation ends, not in
        // initView.
        loading(true)
        loadBills()
    }

    fun loadBills() {
        if (recycler_view.visibility != View.VISIBLE) {
            recycler_view.visibility = View.VISIBLE
        }

        lifecycleScope.httpRequest<ListBean<MyBillB>> {
            request {
                BillRequestSuspend.createRequestWithParams(
                    mapOf("index" to page)
                )
            }
            loaded {
                // Page 1 replaces the list, so a refresh drops earlier pages instead of appending
                // duplicates.
                if (page == 1) {
                    mApData.clear()
                }
                mApData.addAll(it.list)
                if (adapter == null) {
                    adapter = BaseAdapter(mApData, MyBillH::class.java)
                    recycler_view.adapter = adapter
                } else {
                    adapter?.notifyDataSetChanged()
                }
                // Both indicators are ended on every outcome, since the request may have come from
                // either refresh or load-more.
                recycler_view.refreshComplete()
                recycler_view.loadMoreComplete()
            }
            noData {
                recycler_view.refreshComplete()
                // An empty page marks the end of paging, so no further load-more is offered.
                recycler_view.setNoMore(true)
            }
            toast {
                recycler_view.refreshComplete()
                recycler_view.loadMoreComplete()
            }
            error {
                recycler_view.refreshComplete()
                recycler_view.loadMoreComplete()
            }
        }
    }
    override fun onDestroyView() {
        // The safe call skips destroy when the view is already gone. It runs before the base
        // teardown.
        recycler_view?.destroy()
        super.onDestroyView()
    }

    override fun onRefresh() {
        page = 1
        loadBills()
    }

    override fun onLoadMore() {
        page += 1
        loadBills()
    }
}
