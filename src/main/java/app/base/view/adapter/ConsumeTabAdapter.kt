package app.base.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import common.base.widget.tab.TabItem

/**
 * Pages of a ViewPager, one fragment each; the tab titles come from [titles] when given.
 */
class ConsumeTabAdapter(
    fm: FragmentManager,
    private val fragments: List<Fragment>,
    private val titles: List<TabItem>? = null
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getPageTitle(position: Int): CharSequence? = titles?.getOrNull(position)?.tabTitle
}
