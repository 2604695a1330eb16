/*
 * Shows recharge records as a lazily loaded, paged tab page with pull-to-refresh and load-more,
 * and opens a detail screen on tap. initView sets the request action. onLazyInitView wires the
 * list, shows loading and loads the first page. onRefresh and onLoadMore change page, and loadData
 * writes it into the shared params before running a request whose outcomes go to handlers built
 * around a GartaVelSearchChildRequest wrapping this fragment.
 */
package com.fendelix.person.record

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.BaseAdapter
import app.network.httpRequest
import app.net.bean.ListBean
import app.person.request.record.GartaVelSearchChildRequest
import app.person.request.record.RechargeRecordErrorHandler
import app.person.request.record.RechargeRecordFetch
import app.person.request.record.RechargeRecordNoMoreHandler
import app.person.request.record.RechargeRecordSuccessHandler
import app.person.request.record.RechargeRecordToastHandler
import com.alibaba.android.arouter.launcher.ARouter
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.fendelix.lib.rv.MyRecyclerView
import com.fendelix.person.R
import com.fendelix.person.bean.RechargeRecordUserB
import com.fendelix.person.holder.RechargeRecordUserH
import com.fenmerix.ui.base.load.LoadUIF
import kotlinx.android.synthetic.main.xrecycler_view.*
import me.yokeyword.fragmentation.SupportActivity
import me.yokeyword.fragmentation.SupportFragment

class RechargeRecordChildUiF : LoadUIF(), XRecyclerView.LoadingListener, BaseAdapter.OnItemClickListener {
    var adapter: BaseAdapter<RechargeRecordUserB, RechargeRecordUserH>? = null
    val records: ArrayList<RechargeRecordUserB> = arrayListOf()
    /**
     * Pages count from 1 here; refresh resets to 1 and each load-more adds one.
     */
    var page = 1
    val params: HashMap<String, String> = hashMapOf()

    override fun getContentLayout(): Int {
        return R.layout.xrecycler_view
    }

    override fun initView() {
        // Only the action is fixed here; the page key is written on every load.
        params["act"] = "rechargeRecord"
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Looks the same view id up as an XRecyclerView to set the layout manager.
        val recyclerView = requireView().findViewById<XRecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(_mActivity)
        // Looks the same view up again, this time as MyRecyclerView, to attach this fragment as
        // its refresh and load-more listener.
        requireView().findViewById<MyRecyclerView>(R.id.recycler_view).setLoadingListener(this)
        // The loading state is shown before the first request is sent.
        loading(true)
        loadData()
    }

    /**
     * 刷新的时候.
     * 加载第一页数据.
     */
    override fun onRefresh() {
        page = 1
        loadData()
    }

    /**
     * 加载更多时, 加载下一页.
     */
    override fun onLoadMore() {
        // The page is advanced before the request, so loadData asks for the next page; for
        // example, page 1 becomes 2.
        page++
        loadData()
    }

    fun loadData() {
        // Makes the list visible again before each request, in case an earlier result hid it.
        if (recycler_view.visibility != View.VISIBLE) recycler_view.visibility = View.VISIBLE
        // Overwrites only the page key; act stays from initView.
        params["page"] = page.toString()
        lifecycleScope.httpRequest<ListBean<RechargeRecordUserB>> {
            // A new owner and handler set is made per request, with code 101 routed to the no-more
            // handler and 102 to the toast handler.
            val owner = GartaVelSearchChildRequest(this@RechargeRecordChildUiF)
            request = RechargeRecordFetch(owner)::invoke
            success = RechargeRecordSuccessHandler(owner)::invoke
            onCode101 = RechargeRecordNoMoreHandler(owner)::invoke
            onCode102 = RechargeRecordToastHandler(owner)::invoke
            onError = RechargeRecordErrorHandler(owner)::invoke
        }
    }

    override fun onDestroyView() {
        // Uses a safe call because the synthetic view may be null; it is destroyed before super
        // runs.
        recycler_view?.destroy()
        super.onDestroyView()
    }

    /**
     * Navigates only when the host activity is a SupportActivity, and otherwise ignores the tap.
     * Positions are one ahead of records, so position 1 sends records[0] to the detail screen as a
     * serializable "bean".
     */
    override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View?, position: Int) {
        //跳转详情.
        if (_mActivity is SupportActivity) {
            (_mActivity as SupportActivity).start(
                ARouter.getInstance().build("/person/recharge/record/detail")
                    .withSerializable("bean", records[position - 1])
                    .navigation() as SupportFragment
            )
        }
    }
}
