/*
 * Shows the item list passed in under the "bean" argument as a three-column grid. A tap opens a
 * routed detail fragment for the tapped item's id, started through the parent fragment.
 */
package com.fendelix.person.gartavel

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import app.adapter.BaseAdapter
import com.fendelix.person.R
import com.fendelix.person.bean.GartaVelHotChildB
import com.fendelix.person.holder.GartaVelHotH
import com.fenmerix.ui.base.BaseUIF
import me.yokeyword.fragmentation.SupportFragment

class GartaVelHotChildUIF : BaseUIF(), BaseAdapter.OnItemClickListener {

  /**
   * Assigned only when the "bean" argument holds a list, and then it is the same list handed to
   * the adapter.
   */
  lateinit var beanList: ArrayList<GartaVelHotChildB>

  override fun getContentLayout(): Int = R.layout.recycler_view

  override fun initView() {
    requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager =
      GridLayoutManager(_mActivity, 3)
    if (arguments != null) {
      // Unchecked cast, so a missing key gives null and the list stays unbound.
      val bean = arguments!!.getSerializable("bean") as ArrayList<GartaVelHotChildB>?
      if (bean != null) {
        beanList = bean
        val adapter = BaseAdapter<GartaVelHotChildB, GartaVelHotH>(beanList, GartaVelHotH::class.java)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        adapter.itemClickListener = this
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onItemClick(adapter: BaseAdapter<*, *>, view: View, position: Int) {
    val postcard = ARouter.getInstance().build("/person/long/haul/detail")
    // The click position indexes beanList directly, because the adapter was built from this very
    // list.
    postcard.extras.putString("id", beanList[position].id)
    val fragment = postcard.navigation() as SupportFragment
    (parentFragment as SupportFragment).start(fragment)
  }
}
