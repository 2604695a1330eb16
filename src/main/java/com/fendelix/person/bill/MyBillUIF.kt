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
import person.bill.request.*

/**
 * Paged bill list: page 1 replaces bills and later pages are appended to it. Pull-to-refresh and
 * load-more set the page number.
 */
class MyBillUIF : LoadHeadBarUIF(), XRecyclerView.LoadingListener {

    companion object {
        private const val ZERO_INDEX = 0
    }
    /**
     * Created on the first successful load and backed by bills, so later loads only need
     * notifyDataSetChanged.
     */
    var adapter : BaseAdapter<MyBillB, MyBillH>? = null
    /**
     * 1-based page, sent as "page". onRefresh resets it to 1 and onLoadMore increments it.
     */
    var page: Int = 1

    val bills = ArrayList<MyBillB>()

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
            val owner = GartaVelSearchChildRequest(this@MyBillUIF)
            request = BillRequestSuspend(owner)::invokeSuspend
            success = BillLoadedHandler(owner)::invoke
            onCode101 = BillNoDataHandler(owner)::invoke
            onCode102 = BillToastHandler(owner)::invoke
            onError = BillErrorHandler(owner)::invoke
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
