/*
 * Shows a paged list of the agent's SIM cards, filtered by status and fetched with getSimCardList
 * using the current page and status. Refresh resets page to 1 and load-more increments it before
 * the same request. On success, page 1 clears the list and any later page appends to it. The
 * adapter is built on the first success over simCardList and afterwards only notified. finishLoad
 * ends the refresh or the load-more indicator, depending on page.
 */
package com.fendelix.open.card.agent

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.net.bean.ListBean
import app.card.api.OpenCardApi
import app.network.RetrofitHolder
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.fendelix.lib.rv.MyRecyclerView
import com.fendelix.open.card.R
import com.fendelix.open.card.bean.AgentSimCardBean
import com.fendelix.open.card.holder.AgentSIMCardH
import com.fenmerix.ui.base.load.LoadUIF
import app.adapter.BaseAdapter
import app.network.httpRequest
import app.util.AppUtils

class OpenCardSIMCardUIF : LoadUIF(), XRecyclerView.LoadingListener {
  var simCardList = ArrayList<AgentSimCardBean>()
  var adapter : BaseAdapter<AgentSimCardBean, AgentSIMCardH>? = null
  // 页码
  var page : Int = 1
  /**
   * Status id sent to the server; the parent's spinner writes it, and "0" matches the spinner's
   * first entry.
   */
  var status = "0"

  override fun getContentLayout(): Int = R.layout.xrecycler_view

  override fun initView() {
    requireView().findViewById<MyRecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(_mActivity)
    requireView().findViewById<MyRecyclerView>(R.id.recycler_view).setLoadingListener(this)
    val simCardRV = requireView().findViewById<MyRecyclerView>(R.id.recycler_view)
    simCardRV.layoutManager = LinearLayoutManager(_mActivity)
    simCardRV.setBackgroundColor(ContextCompat.getColor(_mActivity, R.color.line_f0))
    loading(true)
    loadSimCards()
  }

  fun loadSimCards() {
    val apiParams = HashMap<String, String>()
    apiParams["act"] = "getSimCardList"
    apiParams["page"] = page.toString()
    apiParams["status"] = status
    lifecycleScope.httpRequest<ListBean<AgentSimCardBean>> {
      request = { RetrofitHolder.retrofit.create(OpenCardApi::class.java).getAgentSimCards(apiParams) }
      // After a refresh (page 1), old rows are removed before the new body is added. For load-more
      // (page 2), the body is appended after the existing rows.
      success = {
        if (page == 1) {
          loadRemoveAll()
          simCardList.clear()
        }
        simCardList.addAll(it.ydBody.list)
        val simCardAdapter = adapter ?: BaseAdapter<AgentSimCardBean, AgentSIMCardH>(simCardList, AgentSIMCardH::class.java).also { newAdapter ->
          adapter = newAdapter
          requireView().findViewById<MyRecyclerView>(R.id.recycler_view).adapter = newAdapter
        }
        simCardAdapter.notifyDataSetChanged()
        finishLoad()
      }
      // Codes 101 and 102 only end the indicator and show the message; page keeps its value.
      onCode101 = { finishLoad(); AppUtils.showToast(it) }
      onCode102 = { finishLoad(); AppUtils.showToast(it) }
      // finishLoad runs before the rollback, so the indicator of the failed page is the one ended.
      // A failed load-more then steps page back, so the next attempt asks for the same page again.
      onError = {
        finishLoad()
        if (page > 1) page--
        this@OpenCardSIMCardUIF.loading(false)
      }
    }
  }

  override fun onRefresh() {
    page = 1
    loadSimCards()
  }

  override fun onLoadMore() {
    page ++
    loadSimCards()
  }

  /**
   * Page 1 ends the pull-to-refresh indicator; any higher page ends the load-more one.
   */
  private fun finishLoad() {
    val simCardRV = requireView().findViewById<MyRecyclerView>(R.id.recycler_view)
    if (page == 1) simCardRV.refreshComplete() else simCardRV.loadMoreComplete()
  }
}
