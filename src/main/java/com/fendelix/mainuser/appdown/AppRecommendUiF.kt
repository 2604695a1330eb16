/*
 * Fragment that shows a list with pull-to-refresh and load-more under a titled head bar. initView
 * sets up the XRecyclerView and turns on the loading state. The first request starts only after
 * the enter animation ends, and later requests come from the refresh and load-more callbacks.
 * Every request goes through loadData, which passes lifecycleScope.httpRequest a request handler,
 * a success handler and separate handlers for codes 101, 102 and errors, each called with this
 * fragment as receiver.
 */
package com.fendelix.mainuser.appdown

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.net.bean.ListBean
import app.recommend.request.GartaVelSearchChildRequest
import app.recommend.request.appRecommendSuccess
import app.recommend.request.requestAppList
import app.recommend.request.requestError
import app.recommend.request.requestNoMore
import app.recommend.request.showMessage
import app.adapter.BaseViewHolder
import app.adapter.MultiTypeAdapter
import app.network.httpRequest
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.fendelix.mainuser.R
import com.fendelix.mainuser.bean.AppRecommendB
import com.fenmerix.headbar.HeadBar
import com.fenmerix.ui.base.load.LoadHeadBarUIF

class AppRecommendUiF : LoadHeadBarUIF(), XRecyclerView.LoadingListener, GartaVelSearchChildRequest {
    /**
     * Exposes this fragment as the ui required by GartaVelSearchChildRequest.
     */
    override val ui get() = this

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Shared with the handlers bound in loadData; this class itself never writes to it.
     */
    var items: ArrayList<AppRecommendB> = arrayListOf()
    /**
     * Stays null here; this class never creates or attaches an adapter.
     */
    var adapter: MultiTypeAdapter<AppRecommendB, BaseViewHolder<AppRecommendB>>? = null
    /**
     * Page counter starting at 1: two load-more calls after a refresh move it to 2 and then 3.
     */
    var page = 1

    lateinit var recyclerView: XRecyclerView

    override fun onRefresh() {
        // Reset before loading, so a refresh always asks again from the first page.
        page = 1
        loadData()
    }

    override fun onLoadMore() {
        page++
        loadData()
    }

    override fun getContentLayout(): Int = R.layout.xrecycler_view

    fun loadData() {
        // Codes 101 and 102 get their own handlers, apart from success and the generic error path.
        lifecycleScope.httpRequest<ListBean<AppRecommendB>> {
            request = this@AppRecommendUiF::requestAppList
            success = this@AppRecommendUiF::appRecommendSuccess
            onCode101 = this@AppRecommendUiF::requestNoMore
            onCode102 = this@AppRecommendUiF::showMessage
            onError = this@AppRecommendUiF::requestError
        }
    }

    override fun initHeadBar(headBar: HeadBar) {
        headBar.setTitle(getString(R.string.app_recommend_title))
    }

    override fun initView() {
        recyclerView = findViewId(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(_mActivity)
        // Routes pull-down and scroll-to-end gestures to onRefresh and onLoadMore.
        recyclerView.setLoadingListener(this)
        // Shows the loading state now, although the first request is only sent in
        // onEnterAnimationEnd.
        loading(true)
    }

    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        // The first data load waits until the transition animation has finished.
        loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
