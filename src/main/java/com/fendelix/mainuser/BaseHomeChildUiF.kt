/*
 * Base for tabs inside the home container. Its toolbar shows a menu icon plus a text label, and a
 * tap on either opens or closes the parent's start-side drawer instead of going back. Swipe-back
 * is turned off.
 */
package com.fendelix.mainuser

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import com.fenmerix.headbar.HeadBar
import com.fenmerix.ui.base.load.LoadHeadBarUIF

open class BaseHomeChildUiF : LoadHeadBarUIF() {
  override fun initHeadBar(headBar: HeadBar) {
    headBar.getToolbar().setNavigationIcon(
      _mActivity.getDrawable(
        R.mipmap.ic_home_menu
      )
    )
    headBar.getToolbar().setNavigationOnClickListener(::onToolbarBackClick)
    // The menu icon's word, beside it; a tap on the word is a tap on the icon.
    headBar.getToolbar().contentInsetStartWithNavigation = 0
    headBar.getToolbar().addView(TextView(_mActivity).apply {
      setText(R.string.open_card_more)
      setOnClickListener(::onToolbarBackClick)
    }, Toolbar.LayoutParams(Gravity.START or Gravity.CENTER_VERTICAL))
  }


  override fun initView() {
    setSwipeBackEnable(false)
  }

  override fun onToolbarBackClick(view: View) {
    val parentFragment = parentFragment
    if (parentFragment is HomeUiF) {
      val homeUiF = parentFragment
      // Under any parent other than HomeUiF a tap does nothing; under HomeUiF, a closed start
      // drawer is opened and an open one closes all drawers.
      if (!homeUiF.drawerLayout.isDrawerOpen(GravityCompat.START)) {
        homeUiF.drawerLayout.openDrawer(GravityCompat.START)
      } else {
        homeUiF.drawerLayout.closeDrawers()
      }
    }
  }

  override fun getContentLayout(): Int {
    // Subclasses override this with their own layout, as HomeChildUiF does.
    return 0
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
