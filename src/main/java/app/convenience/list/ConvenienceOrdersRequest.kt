/*
 * Fills a RequestBuilder for one orders page. The page field in params decides whether rows are
 * replaced and which pull-to-refresh state is closed. The first success creates the adapter, and
 * later ones only notify it.
 */
package app.convenience.list

import app.adapter.BaseAdapter
import app.convenience.ConvenienceApi
import app.network.RetrofitHolder
import app.network.download.RequestBuilder
import app.net.bean.ListBean
import app.util.AppUtils
import com.fendelix.common.bean.ConvenienceServicesB
import com.fendelix.common.convenient.ConvenienceServicesChildUIF
import com.fendelix.common.holder.ConvenienceServicesH
import kotlinx.android.synthetic.main.xrecycler_view.recycler_view

/**
 * Loads one page of orders: page 1 replaces the rows, later pages are appended.
 */
class ConvenienceOrdersRequest(
    private val ui: ConvenienceServicesChildUIF,
    private val params: Map<String, String>,
) : (RequestBuilder<ListBean<ConvenienceServicesB>>) -> Unit {

    override fun invoke(builder: RequestBuilder<ListBean<ConvenienceServicesB>>) {
        val page = params["page"]
        // Each code 101–104 message clears loading and ends the refresh or load-more state, then
        // toasts.
        val message: suspend (String) -> Unit = { ui.loadRemoveAll(); finish(); AppUtils.showToast(it) }
        builder.request = { RetrofitHolder.retrofit.create(ConvenienceApi::class.java).fetchOrders(params) }
        // page is compared with the string "1", so any other value, null included, appends and
        // ends load-more.
        builder.success = {
            ui.loadRemoveAll()
            finish()
            if (page == "1") ui.items.clear()
            ui.items.addAll(it.ydBody.list.orEmpty())
            val adapter = ui.recycler_view.adapter
            if (adapter == null) {
                // The adapter wraps ui.items itself, so later pages only need
                // notifyDataSetChanged. The screen also receives item clicks.
                val rows: List<Any?> = ui.items
                ui.recycler_view.adapter = BaseAdapter<Any?, ConvenienceServicesH>(rows, ConvenienceServicesH::class.java)
                    .apply { itemClickListener = ui }
            } else {
                adapter.notifyDataSetChanged()
            }
            if (ui.items.isEmpty()) ui.loadNoData(0, null)
        }
        builder.onCode101 = message
        builder.onCode102 = message
        builder.onCode103 = message
        builder.onCode104 = message
        builder.onError = { finish(); ui.loadError(it.message) }
    }

    /**
     * Closes the header spinner for page 1 and the footer one otherwise. Success, message and
     * error paths all call it, so no spinner is left running.
     */
    private fun finish() {
        if (params["page"] == "1") ui.recycler_view.refreshComplete() else ui.recycler_view.loadMoreComplete()
    }
}
