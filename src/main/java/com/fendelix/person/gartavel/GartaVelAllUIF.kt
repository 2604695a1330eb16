/*
 * Hosts the all-countries screen: a head bar, a ViewPager of type pages, a search entry and a type
 * drop-down. After the enter animation it runs GartaVelAllRequestBuilder with this fragment. A tap
 * on search starts GartaVelSearchUIF. A tap on the type button builds a TypeSelectPopup once from
 * titleList, marks the entry for the current pager page, then shows it below line1 with
 * GartaVelAllPopupClickListener attached. titleList must be set before the type button is tapped.
 */
package com.fendelix.person.gartavel

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.ui.popup.TypeSelectPopup
import app.gartavel.request.GartaVelAllPopupClickListener
import app.gartavel.request.GartaVelAllRequestBuilder
import app.network.httpRequest
import com.fendelix.lib.bean.TypeSelectB
import com.fendelix.person.R
import com.fendelix.person.bean.GartaVelAllTitleB
import com.fenmerix.headbar.HeadBar
import com.fenmerix.ui.base.load.LoadHeadBarUIF

class GartaVelAllUIF : LoadHeadBarUIF() {

    /**
     * One entry per type. Popup entries are built from typeTitle in the same order, so popup index
     * i is paired with pager page i.
     */
    lateinit var titleList: MutableList<GartaVelAllTitleB>
    /**
     * Cached popup, created on the first type-button tap and reused afterwards.
     */
    var typeAdapter: TypeSelectPopup? = null

    override fun getContentLayout(): Int = R.layout.uif_long_haul_all

    override fun initHeadBar(headBar: HeadBar) {
        headBar.setTitle(getString(R.string.person_all_country))
    }

    override fun initView() {
        // Keeps up to five pages on each side of the current one alive instead of recreating them.
        requireView().findViewById<ViewPager>(R.id.view_pager).offscreenPageLimit = 5
        loading(true)
        // The numbers 0 and 1 select the action inside ClickListener.
        requireView().findViewById<TextView>(R.id.search_input).setOnClickListener(ClickListener(0, this))
        requireView().findViewById<ImageView>(R.id.type_more).setOnClickListener(ClickListener(1, this))

    }

    /**
     * position picks the action: 0 opens search and 1 shows the type popup; any other value
     * throws. obj must be a GartaVelAllUIF.
     */
    class ClickListener(private val position: Int, private val obj: Any) : View.OnClickListener {
        override fun onClick(v: View?) {
            when (position) {
                0 -> (obj as GartaVelAllUIF).start(GartaVelSearchUIF())
                1 -> {
                    obj as GartaVelAllUIF
                    val line1 = obj.findViewId<View>(R.id.line1)
                    // The popup is built once from titleList. That list is lateinit, so a tap
                    // before it is set throws.
                    if (obj.typeAdapter == null) {
                        // Each title's typeTitle becomes one TypeSelectB, keeping titleList order.
                        val typeList = arrayListOf<TypeSelectB>()
                        obj.titleList.forEach { title ->
                            typeList.add(TypeSelectB(title.typeTitle))
                        }
                        obj.typeAdapter = TypeSelectPopup(obj._mActivity, typeList)
                    }
                    obj.typeAdapter?.also {
                        // The pager's current page decides which popup entry is shown as selected.
                        val nowType = obj.requireView().findViewById<ViewPager>(R.id.view_pager).currentItem
                        val typeList = it.adapter?.data as MutableList<TypeSelectB>?
                        typeList?.forEach { itemB ->
                            itemB.isSelected = false
                        }
                        // Every entry is cleared, then only the one at nowType is set. With the
                        // pager on page 2, the third entry is marked. nowType must be below the
                        // entry count.
                        if (typeList != null) {
                            typeList[nowType].isSelected = true
                            it.adapter?.also { adapter ->
                                adapter.data = typeList
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }
                    obj.typeAdapter?.showAsDropDown(line1)
                    // The listener is attached again on every show, each time with this fragment.
                    obj.typeAdapter?.adapter?.itemClickListener = GartaVelAllPopupClickListener(obj)
                }
                else -> throw NullPointerException()
            }
        }
    }

    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        // The list request starts only after the enter animation finishes.
        lifecycleScope.httpRequest(GartaVelAllRequestBuilder(this)::invoke)
    }
}
