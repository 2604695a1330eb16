/*
 * Shows paged search results for its parent search screen. initView fixes the "act" parameter, and
 * lazy init sets up a hidden linear list with this fragment as loading listener. loadData reveals
 * the list, writes the current page into params and launches a request. All the request's
 * callbacks are built around one shared GartaVelSearchChildRequest owner. Refresh resets to page 1
 * and load-more advances the page. The parent writes "value" and page into this fragment before
 * calling loadData.
 */
package com.fendelix.person.gartavel

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import app.net.bean.ListBean
import app.gartavel.request.GartaVelSearchChildErrorHandler
import app.gartavel.request.GartaVelSearchChildLoaded
import app.gartavel.request.GartaVelSearchChildRequest
import app.gartavel.request.GartaVelSearchChildRequestCoroutine
import app.gartavel.request.GartaVelSearchChildSuccessCoroutine
import app.gartavel.request.GartaVelSearchChildToast
import app.adapter.BaseAdapter
import app.network.httpRequest
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.fendelix.lib.rv.MyRecyclerView
import com.fendelix.person.R
import com.fendelix.person.bean.GartaVelHotChildB
import com.fendelix.person.holder.GartaVelSearchH
import com.fenmerix.ui.base.load.LoadUIF
import me.yokeyword.fragmentation.SupportFragment

class GartaVelSearchChildUIF : LoadUIF(), XRecyclerView.LoadingListener,
  BaseAdapter.OnItemClickListener {

  /**
   * Null until assigned; nothing in this class sets it.
   */
  var adapter: BaseAdapter<GartaVelHotChildB, GartaVelSearchH>? = null
  /**
   * Page numbers start at 1, and onRefresh returns here.
   */
  var page: Int = 1
  /**
   * Backing list for clicks; onItemClick reads it shifted by one position.
   */
  var items = ArrayList<GartaVelHotChildB>()
  /**
   * Holds "act", "page" and the "value" search text that GartaVelSearchUIF writes in.
   */
  val params = HashMap<String, String>()

  override fun getContentLayout(): Int = R.layout.xrecycler_view

  override fun initView() {
    params["act"] = "countrySearch"
  }

  override fun onLazyInitView(savedInstanceState: Bundle?) {
    super.onLazyInitView(savedInstanceState)
    requireView().findViewById<MyRecyclerView>(R.id.recycler_view).layoutManager =
      LinearLayoutManager(_mActivity)
    requireView().findViewById<MyRecyclerView>(R.id.recycler_view).setLoadingListener(this)
    // Kept hidden until the first loadData, so no empty list shows before a search.
    requireView().findViewById<MyRecyclerView>(R.id.recycler_view).visibility = View.GONE
  }

  override fun onDestroyView() {
    // Safe calls because the view may already be gone; the list is destroyed before the base
    // teardown.
    view?.findViewById<MyRecyclerView>(R.id.recycler_view)?.destroy()
    super.onDestroyView()
  }

  override fun onLoadMore() {
    // From page 2 this becomes 3, and loadData then sends "3".
    page++
    loadData()
  }

  override fun onRefresh() {
    page = 1
    loadData()
  }

  override fun onItemClick(adapter: BaseAdapter<*, *>, view: View, position: Int) {
    val postcard = ARouter.getInstance().build("/person/long/haul/detail")
    // The list's refresh header takes adapter position 0.
    postcard.extras.putString("id", items[position - 1].id)
    val fragment = postcard.navigation() as SupportFragment
    (parentFragment as SupportFragment).start(fragment)
  }

  fun loadData() {
    // The first search makes the list visible; later calls skip the change.
    if (requireView().findViewById<MyRecyclerView>(R.id.recycler_view).visibility != View.VISIBLE)
      requireView().findViewById<MyRecyclerView>(R.id.recycler_view).visibility = View.VISIBLE
    // Written on every call so refresh and load-more send the page they just set.
    params["page"] = page.toString()
    lifecycleScope.httpRequest<ListBean<GartaVelHotChildB>> {
      // A single owner is shared by all five callbacks so they all act on this fragment.
      val owner = GartaVelSearchChildRequest(this@GartaVelSearchChildUIF)
      request = GartaVelSearchChildRequestCoroutine(owner)::invoke
      success = GartaVelSearchChildSuccessCoroutine(owner)::invoke
      // Response code 101 is routed to the loaded handler and 102 to the toast handler.
      onCode101 = GartaVelSearchChildLoaded(owner)::invoke
      onCode102 = GartaVelSearchChildToast(owner)::invoke
      onError = GartaVelSearchChildErrorHandler(owner)::invoke
    }
  }
}
