/*
 * Builds the hot-list pager: each list entry becomes a GartaVelHotChildUIF whose "bean" argument
 * holds that entry's contrys, and all of them go into a ConsumeTabAdapter on the view pager. The
 * page listener and the indicator setup keep the indicator's selectedIndex equal to the pager's
 * current page, and auto scroll is started with the page count.
 */
package app.gartavel.request

import android.os.Bundle
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.net.bean.ListBean
import app.base.view.adapter.ConsumeTabAdapter
import com.fendelix.lib.view.IndicatorLayout
import com.fendelix.person.R
import com.fendelix.person.bean.GartaVelHotB
import com.fendelix.person.gartavel.GartaVelHotChildUIF
import com.fenmerix.network.model.BaseBean

class GartaVelHotListHandler(private val presenter: GartaVelHotRequestBlock) {
    suspend operator fun invoke(response: BaseBean<ListBean<GartaVelHotB>>){
        presenter.uif.apply {
            loadRemoveAll()
            val fragmentList: ArrayList<Fragment> = arrayListOf()
            (0 until response.ydBody.list.size).forEach {
                fragmentList.add(GartaVelHotChildUIF().apply {
                    arguments = Bundle().apply {
                        this.putSerializable("bean", response.ydBody.list[it].contrys)
                    }
                })
            }
            // childFragmentManager is used because the pages are children of this fragment.
            val viewPagerAdapter = ConsumeTabAdapter(childFragmentManager, fragmentList)
            requireView().findViewById<ViewPager>(R.id.view_pager).apply {
                adapter = viewPagerAdapter
                addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                    override fun onPageSelected(position: Int) {
                        // keep the indicator on the selected page
                        val indicatorLayout = indicator
                        // The indicator stays null while there is only one page, so the listener
                        // does nothing then; the index check skips a redraw when the indicator is
                        // already in sync.
                        if (indicatorLayout != null && position != indicatorLayout.selectedIndex) {
                            indicatorLayout.selectedIndex = position
                            indicatorLayout.postInvalidate()
                        }
                    }
                })
            }
            pageCount = response.ydBody.list.size
            startAutoScroll(pageCount)
            // The indicator is created only for two or more pages. Example: a list of 3 gives
            // three child pages and an IndicatorLayout with three screens, which is synced to the
            // current item before it is added to indicator_layout.
            if (pageCount > 1) {
                indicator = IndicatorLayout(_mActivity).apply {
                    setScreenCount(pageCount)
                }
                val indicatorLayout = indicator
                if (indicatorLayout != null) {
                    val currentItem = requireView().findViewById<ViewPager>(R.id.view_pager).currentItem
                    if (currentItem != indicatorLayout.selectedIndex) {
                        indicatorLayout.selectedIndex = currentItem
                        indicatorLayout.postInvalidate()
                    }
                }
                requireView().findViewById<LinearLayout>(R.id.indicator_layout).addView(indicator)
            }
        }

    }
}
