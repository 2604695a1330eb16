/*
 * Shop tab of the home screen. The head bar shows a record icon, and a tap on any head bar view
 * makes the parent fragment open the convert record route, since the index is ignored. The shop
 * main fragment is loaded lazily into frame_layout.
 */
package com.fendelix.mainuser

import android.os.Bundle
import android.view.View
import app.listener.OnViewClickListener
import com.alibaba.android.arouter.launcher.ARouter
import com.fenmerix.headbar.HeadBar
import me.yokeyword.fragmentation.SupportFragment

class HomeShopUiF : BaseHomeChildUiF(), OnViewClickListener {

   override fun initHeadBar(headBar: HeadBar) {
      super.initHeadBar(headBar)
      headBar.setTitleAndMenu(
          getString(R.string.app_name),getString(R.string.small_title),R.mipmap.ic_menu_record)
      headBar.onViewClickListener = this
   }

   override fun onViewClick(index: Int, v: View) {
      (parentFragment as SupportFragment).start(ARouter.getInstance().build("/shop/convert/record").navigation() as SupportFragment)
   }

   override fun onLazyInitView(savedInstanceState: Bundle?) {
      super.onLazyInitView(savedInstanceState)
      if (findChildFragment(Class.forName("com.fendelix.shop.ShopMainUiF") as Class<SupportFragment>) == null) {
         // Skipped when a ShopMainUiF child already exists; the 0 shows the first and only
         // fragment in the list.
         loadMultipleRootFragment(
            R.id.frame_layout,
            0,
            ARouter.getInstance().build("/shop/main").navigation() as SupportFragment
         )
      }
   }

   override fun onDestroyView() {
      super.onDestroyView()
   }
}
