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

class ScoreDetailUIF : LoadHeadBarUIF(), XRecyclerView.LoadingListener {

    private val items: ArrayList<ScoreDetailB> = ArrayList()
    private lateinit var adapter: BaseAdapter<ScoreDetailB, ScoreDetailH>
    private var page: Int = 1
    private val params: HashMap<String, String> = HashMap()

    override fun getContentLayout(): Int = R.layout.xrecycler_view

    override fun initHeadBar(headBar: HeadBar) {
        headBar.setTitle(getString(R.string.person_score_title))
    }

    override fun onDestroyView() {
        // This runs before super tears the view down. The safe calls skip it when there is no
        // view.
        view?.findViewById<MyRecyclerView>(R.id.recycler_view)?.destroy()
        super.onDestroyView()
    }

    override fun initView() {
        loading(true)
        params["act"] = "scoreRecord"
    }

    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        // The listener and the first load wait for the enter animation to end.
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
        page++
        loadPage()
    }

    private fun loadPage() {
        // The current page is written into the shared params map before every request.
        params["page"] = page.toString()
        this.lifecycleScope.httpRequest<ListBean<ScoreDetailB>> {
            request { params }
            onSuccess { result ->
                if (page == 1) {
                    items.clear()
                }
                items.addAll(result.list)
            }
            // This undoes the increment from onLoadMore so the next attempt asks for the same page
            // again. Page 1 is never lowered.
            onFailure = {
                if (page > 1) page--
            }
            onError = {
                if (page > 1) page--
            }
            // Ends the loading state whatever the result was.
            onComplete = {
                loading(false)
            }
        }
    }

    companion object {

        private const val DEFAULT_VALUE = 0
    }
}
