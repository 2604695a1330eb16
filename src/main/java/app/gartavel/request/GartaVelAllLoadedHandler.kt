/*
 * Builds the tab pages once the country list arrives. It clears the loading overlay, prepends an
 * "All" title to the returned type titles, and creates one child fragment per title. The first
 * child receives the full country list, and every other child receives its title string under
 * "id". The pages and titles then go to a tab adapter on the view pager, and the tab layout is
 * linked to it. The fragment's view must already exist, because requireView throws otherwise.
 */
package app.gartavel.request

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.fendelix.person.R
import com.fendelix.person.bean.GartaVelAllB
import com.fendelix.person.bean.GartaVelAllTitleB
import com.fendelix.person.gartavel.GartaVelAllChildUIF
import com.fendelix.person.gartavel.GartaVelAllUIF
import com.fenmerix.network.model.BaseBean
import app.base.view.adapter.ConsumeTabAdapter

class GartaVelAllLoadedHandler(private val owner: GartaVelAllUIF) {

    suspend operator fun invoke(value: BaseBean<GartaVelAllB>) {

        // Removes the loading or placeholder overlay before the real content is built.
        owner.loadRemoveAll()
        val bean = value.ydBody

        // The list is copied into a mutable list so the synthetic "All" entry can be inserted
        // without changing the response body.
        owner.titleList = bean.typeList.toMutableList()

        val gartaVelAllTitleB =
            GartaVelAllTitleB()
        gartaVelAllTitleB.typeTitle = owner.getString(R.string.pop_type_all)
        // Index 0 is reserved for "All", so each returned type shifts one place to the right. For
        // example, three types give four tabs.
        owner.titleList.add(0, gartaVelAllTitleB)

        val viewPager =
            owner.requireView().findViewById<ViewPager>(R.id.view_pager)

        val fragmentsList =
            ArrayList<Fragment>()
        for (i in 0 until owner.titleList.size) {
            // Only the "All" page gets data directly, as a serialized country list under "bean".
            // The other pages get only a title.
            if (i == 0) {
                val orderList = bean.countryList

                val dynamicOrderChildUI =
                    GartaVelAllChildUIF()
                val bundle = Bundle()
                bundle.putSerializable("bean", orderList)
                dynamicOrderChildUI.arguments = bundle
                fragmentsList.add(dynamicOrderChildUI)
            } else {
                // Titles are read from the shifted list, so page i matches typeList[i - 1].
                val typeTitle = owner.titleList[i].typeTitle

                val fragment = GartaVelAllChildUIF()
                val bundle = Bundle()
                bundle.putString("id", typeTitle)
                fragment.arguments = bundle
                fragmentsList.add(fragment)
            }
        }

        // setTitle runs on every entry, including the inserted "All", before the adapter receives
        // the list.
        owner.titleList.forEach { it.setTitle() }

        val adapter =
            ConsumeTabAdapter(owner.childFragmentManager, fragmentsList, owner.titleList)
        viewPager.adapter = adapter
        // The tab layout is linked only after the adapter is set, so it reads the final page
        // count.
        owner.requireView().findViewById<TabLayout>(R.id.tab_layout)
            .setupWithViewPager(owner.requireView().findViewById(R.id.view_pager))
    }

}
