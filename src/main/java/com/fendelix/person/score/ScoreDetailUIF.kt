/*
 * Shows a paged score record list with pull-to-refresh and load-more. page and params hold the
 * query state: act is set in initView, and loadPage writes the current page into params before
 * each request. The first page is requested only after the enter animation, once the list and its
 * listener are set up, and refresh and load-more change page before requesting again.
 */
package com.fendelix.person.score

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.fendelix.lib.rv.MyRecyclerView
import com.fendelix.person.R
import com.fendelix.person.bean.ScoreDetailB
import com.fendelix.person.holder.ScoreDetailH
import com.fenmerix.headbar.HeadBar
import com.fenmerix.ui.base.load.LoadHeadBarUIF
import app.net.bean.ListBean
import app.adapter.BaseAdapter
import app.network.httpRequest
import androidx.lifecycle.lifecycleScope
import app.person.scoredetail.*

class ScoreDetailUIF : LoadHeadBarUIF(), XRecyclerView.LoadingListener {

    val items: ArrayList<ScoreDetailB> = ArrayList()
    var adapter: BaseAdapter<ScoreDetailB, ScoreDetailH>? = null
    var page: Int = 1
    val params: HashMap<String, String> = HashMap()

    override fun getContentLayout(): Int = R.layout.xrecycler_view

    override fun initHeadBar(headBar: HeadBar) {
        headBar.setTitle(getString(R.string.person_score_title))
    }

    override fun onDestroyView() {
        // Destroys the recycler view before the base teardown, and the ?. calls skip this when
        // there is no view.
        view?.findViewById<MyRecyclerView>(R.id.recycler_view)?.destroy()
        super.onDestroyView()
    }

    override fun initView() {
        loading(true)
        params["act"] = "scoreRecord"
    }

    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        requireView().findViewById<MyRecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(_mActivity)
            setLoadingListener(this@ScoreDetailUIF)
        }
        loadPage()
    }

    override fun onRefresh() {
        page = 1
        loadPage()
    }

    override fun onLoadMore() {
        // Page is advanced before loadPage, so the request asks for the next page, e.g. 1 becomes
        // 2.
        page++
        loadPage()
    }

    private fun loadPage() {
        params["page"] = page.toString()
        // The request runs in lifecycleScope, so it is cancelled when the fragment's lifecycle is
        // destroyed, and all its handlers share the one owner built for this call.
        this.lifecycleScope.httpRequest<ListBean<ScoreDetailB>> {
            val owner = GartaVelSearchChildRequest(this@ScoreDetailUIF)
            request = FetchScoreDetailCoroutine(owner)
            success = ScoreDetailResultHandler(owner)
            onCode101 = ScoreDetailErrorHandler(owner)
            onCode102 = ScoreDetailToastHandler(owner)
            onError = ScoreDetailFailureHandler(owner)
        }
    }

    companion object {

        private const val DEFAULT_VALUE = 0
    }
}
