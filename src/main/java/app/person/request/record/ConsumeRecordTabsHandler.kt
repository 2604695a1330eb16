/*
 * Builds the tab pages from a successful consume-record response. For each entry in the response's
 * type list, it creates one ConsumeRecordChildUIF that carries that entry's typeId under
 * "type_id". It then installs these pages, together with the type list, in a ConsumeTabAdapter on
 * the view pager and binds the tab layout to the same pager. Views are found through requireView,
 * so this must run while the fragment's view exists.
 */
package app.person.request.record

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import app.base.view.adapter.ConsumeTabAdapter
import com.google.android.material.tabs.TabLayout
import com.fendelix.person.R
import com.fendelix.person.bean.ConsumeRecordB
import com.fendelix.person.record.ConsumeRecordChildUIF
import com.fenmerix.network.model.BaseBean

class ConsumeRecordTabsHandler(private val owner: ConsumeRecordRequestBlock) {
    @Suppress("USELESS_CAST")
    suspend operator fun invoke(data: BaseBean<ConsumeRecordB>) {
        owner.fragment.loadRemoveAll()
        val typeList = data.ydBody.typeList
        // Using the child fragment manager makes the pages belong to this fragment rather than to
        // the activity.
        val fm: FragmentManager = owner.fragment.childFragmentManager
        val list = ArrayList<Fragment>()
        for (i in 0 until typeList.size) {
            typeList.get(i).setTitle()
            val typeId = typeList[i].typeId
            val bundle = Bundle()
            bundle.putString("type_id", typeId)
            val consumeChildUIFragment = ConsumeRecordChildUIF()
            consumeChildUIFragment.arguments = bundle
            list.add(consumeChildUIFragment as Fragment)
        }
        (owner.fragment.requireView()
            .findViewById<View>(R.id.view_pager) as ViewPager).adapter = ConsumeTabAdapter(
            fm,
            list,
            typeList
        )
        val tabLayout: TabLayout? = owner.fragment.requireView()
            .findViewById<View>(R.id.tab_layout) as TabLayout
        // Binding here makes the tabs follow the pages of the adapter installed above.
        tabLayout?.setupWithViewPager(
            owner.fragment.requireView().findViewById<View>(R.id.view_pager) as ViewPager
        )
    }
}
