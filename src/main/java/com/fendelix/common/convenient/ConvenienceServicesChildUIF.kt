/*
 * Shows one page-by-page list of convenience service orders inside a parent fragment.
 * Pull-to-refresh resets page to 1 and load-more advances it, and both send a getYapApplyList
 * request built from page, orderType and status. The parent list screen sets orderType from the
 * first service type, and a result of request 20 refreshes the list. Tapping a row opens that
 * order's url in a web fragment started by the parent.
 */
package com.fendelix.common.convenient

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.convenience.list.ConvenienceOrdersRequest
import app.network.httpRequest
import app.adapter.BaseAdapter
import app.adapter.BaseAdapter.OnItemClickListener
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.fendelix.common.R
import com.fendelix.common.bean.ConvenienceServicesB
import com.fendelix.lib.web.BaseWebUIF
import com.fenmerix.ui.base.load.LoadUIF
import kotlinx.android.synthetic.main.xrecycler_view.*
import java.util.HashMap

/**
 * As XRecyclerView.LoadingListener, onRefresh() handles pull-to-refresh and onLoadMore() handles load-more.
 */
class ConvenienceServicesChildUIF : LoadUIF(), XRecyclerView.LoadingListener, OnItemClickListener {

    /**
     * Page to send next; onRefresh sets 1 and onLoadMore increments it before each request.
     */
    var page = 1
    /**
     * Sent unchanged as the orderType filter.
     */
    var orderType = ""
    var status = "0"
    /**
     * Rows read by onItemClick, indexed by adapter position minus one.
     */
    var items = ArrayList<ConvenienceServicesB>()

    override fun getContentLayout(): Int {
        return R.layout.xrecycler_view
    }

    override fun initView() {
        loading(true)
        recycler_view.setLayoutManager(LinearLayoutManager(_mActivity))
        // Makes this fragment receive onRefresh and onLoadMore from the list.
        recycler_view.setLoadingListener(this)
        recycler_view.setBackgroundColor(_mActivity.getColor(R.color.line_f0))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // Request 20 returning OK refreshes the list (shows the refresh header and calls
        // onRefresh, when a loading listener is set).
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            // The safe call skips the refresh when the view lookup yields null.
            recycler_view?.also {
                it.refresh()
            }
        }
    }

    override fun onRefresh() {
        page = 1
        loadOrders()
    }

    override fun onLoadMore() {
        // Increment happens before loadOrders, so the first load-more after a refresh asks for
        // page 2.
        page++
        loadOrders()
    }

    /**
     * 订单加载
     *
     */
    fun loadOrders() {
        val params = HashMap<String, String>().apply {
            put("act", "getYapApplyList")
            put("page", "$page")
            put("orderType", orderType)
            put("status", status)
        }
        // The request gets this fragment and the params; httpRequest is called on the fragment's
        // lifecycleScope.
        lifecycleScope.httpRequest(ConvenienceOrdersRequest(this, params))

    }

    override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View?, position: Int) {
        // Position 1 maps to items[0], since positions are shifted down by one.
        val item = items[position - 1]
        (parentFragment as me.yokeyword.fragmentation.SupportFragment).start(BaseWebUIF.create(item.url))
    }
}
