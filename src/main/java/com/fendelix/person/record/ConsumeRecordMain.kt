/*
 * Hosts the consume record tabs in a TabLayout with a ViewPager. initView shows the loading state,
 * keeps pages alive and draws dividers between the tabs. After the enter transition, it runs the
 * request built by ConsumeRecordRequestBlock with this fragment.
 */
package com.fendelix.person.record

import android.os.Bundle
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.network.httpRequest
import app.person.request.record.ConsumeRecordRequestBlock
import app.util.AppUtils.dp2px
import com.google.android.material.tabs.TabLayout
import com.fendelix.person.R
import com.fenmerix.headbar.HeadBar
import com.fenmerix.ui.base.load.LoadHeadBarUIF

class ConsumeRecordMain : LoadHeadBarUIF() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getContentLayout(): Int {
        return R.layout.uif_tab_viewpager
    }

    override fun initHeadBar(headBar: HeadBar) {
        headBar.setTitle(getString(R.string.person_consume_record))
    }

    override fun initView() {
        loading(true)
        // Keeps up to three pages on each side of the current one alive, so nearby tab fragments
        // are not torn down while swiping.
        requireView().findViewById<ViewPager>(R.id.view_pager).offscreenPageLimit = 3
        val slidingTabLayout = requireView().findViewById<TabLayout>(R.id.tab_layout)
        // Assumes the first child of the TabLayout is the LinearLayout that holds the tab views;
        // the cast throws otherwise.
        val layout = slidingTabLayout.getChildAt(DEFAULT_VALUE) as LinearLayout
        // Dividers go only between tabs, not at the ends. The 16dp padding insets them at top and
        // bottom of the horizontal strip.
        layout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        layout.dividerPadding = dp2px(16.0f)
        layout.dividerDrawable = ContextCompat.getDrawable(_mActivity, R.drawable.tab_layout_divider)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        // The request waits until the enter animation ends, like the list setup in the other
        // screens.
        lifecycleScope.httpRequest(ConsumeRecordRequestBlock(this))
    }
}
