/*
 * Runs the hot screen. initView shows the loading state and wires the search field and the "see
 * all" text to open the search and all-items screens. The hot request is fired once the enter
 * animation ends. pageCount and startAutoScroll drive a pager auto-scroll. That scroll is
 * restarted when the screen becomes visible, and its subscription is cleared through disposables
 * when the screen is hidden.
 */
package com.fendelix.person.gartavel

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.gartavel.request.GartaVelHotRequestBlock
import app.network.httpRequest
import com.fendelix.lib.view.IndicatorLayout
import com.fendelix.person.R
import com.fenmerix.headbar.HeadBar
import com.fenmerix.ui.base.load.LoadHeadBarUIF
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class GartaVelHotUIF : LoadHeadBarUIF() {

  /**
   * Stays 0 until assigned; with 0 or 1 pages no auto-scroll is started.
   */
  var pageCount: Int = 0
  var indicator: IndicatorLayout? = null

  companion object {
    const val DEFAULT_INDEX = 0
  }

  override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
    super.onEnterAnimationEnd(savedInstanceState)
    // Fired after the enter animation rather than in initView, so the request starts only once the
    // transition has finished.
    lifecycleScope.httpRequest(GartaVelHotRequestBlock(this))
  }

  override fun getContentLayout(): Int = R.layout.uif_long_haul_hot

  override fun initHeadBar(headBar: HeadBar) {
    headBar.setTitle(getString(R.string.person_long_haul))
  }

  override fun initView() {
    loading(true)
    val searchClick = ClickListener(DEFAULT_INDEX, this)
    requireView().findViewById<TextView>(R.id.search_input).setOnClickListener(searchClick)
    requireView().findViewById<TextView>(R.id.see_all).setOnClickListener(ClickListener(1, this))
  }

  override fun onSupportVisible() {
    super.onSupportVisible()
    // Pairs with the clear in onSupportInvisible, so scrolling stops while hidden and resumes on
    // return.
    if (pageCount > 1) startAutoScroll(pageCount)
  }

  override fun onSupportInvisible() {
    super.onSupportInvisible()
    // Clearing disposes the interval subscription added by startAutoScroll.
    if (disposables?.size() ?: 0 > 0) disposables.clear()
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  // Moves the pager one page forward every 3 seconds, wrapping back to the first page.
  fun startAutoScroll(pageCount: Int) {
    if (pageCount <= 1) return
    addDisposable(
      Observable.interval(3000, TimeUnit.MILLISECONDS)
      .observeOn(AndroidSchedulers.mainThread()).subscribe {
        val currentIndex = requireView().findViewById<ViewPager>(R.id.view_pager).currentItem
        // With pageCount 4, index 2 moves to 3, and index 3 fails this check and wraps to 0.
        if (currentIndex < pageCount - 1) {
          requireView().findViewById<ViewPager>(R.id.view_pager).currentItem = currentIndex + 1
        } else {
          requireView().findViewById<ViewPager>(R.id.view_pager).currentItem = 0
        }
      }
    )
  }

  /**
   * type picks the target: DEFAULT_INDEX (0) opens the search screen and 1 opens the all screen.
   * host is cast back to GartaVelHotUIF to call start.
   */
  private class ClickListener(private val type: Int, private val host: Any) : View.OnClickListener {

    override fun onClick(view: View?) {
      when (type) {
        DEFAULT_INDEX -> (host as GartaVelHotUIF).start(GartaVelSearchUIF())
        1 -> (host as GartaVelHotUIF).start(GartaVelAllUIF())
        else -> throw NullPointerException()
      }
    }
  }
}
