/*
 * Shows one page of GartaVelAllListB items in a RecyclerView, with a letter side bar and group
 * headers built from each item's first English-title character. The list comes from the "bean"
 * argument. If an "id" argument is present, a GartaVelAllRequestBlock request also starts with
 * this fragment. mItems and mIndexTitles are parallel lists: index i of mIndexTitles is the letter
 * for mItems[i], and the side bar, the header decoration and the click handler all rely on that
 * pairing. Tapping an item routes to the detail path with the item's id and starts it from the
 * parent fragment.
 */
package com.fendelix.person.gartavel

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import app.gartavel.request.GartaVelAllRequestBlock
import app.person.request.header.GroupHeaderDecoration
import app.adapter.BaseAdapter
import app.adapter.BaseViewHolder
import app.network.httpRequest
import com.fendelix.person.R
import com.fendelix.person.bean.GartaVelAllListB
import com.fendelix.person.holder.GartaVelAllChildH
import com.fendelix.person.view.SideBar
import com.fenmerix.ui.base.load.LoadUIF
import me.yokeyword.fragmentation.SupportFragment

class GartaVelAllChildUIF : LoadUIF(), BaseAdapter.OnItemClickListener {
    /**
     * Backing list for the adapter, replaced by the "bean" argument list before setupItemList
     * builds the adapter over that same object.
     */
    var mItems = arrayListOf<GartaVelAllListB>()
    /**
     * First character of each item's titleEnglish, in list order. It is filled only by
     * setupItemList and shared with GroupHeaderDecoration.
     */
    var mIndexTitles = arrayListOf<String>()

    override fun getContentLayout(): Int = R.layout.uif_long_haul_all_child

    override fun initView() {}

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Kept in a local so the side-bar listener can scroll through it later. An offset of 0
        // puts the matched item at the top.
        val layoutManager = LinearLayoutManager(_mActivity)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = layoutManager
        requireView().findViewById<SideBar>(R.id.country_type_sidebar).apply {
            setTextView(requireView().findViewById<TextView>(R.id.country_type_sidebar_select))
            setOnTouchingLetterChangedListener(object : SideBar.OnTouchingLetterChangedListener {
                override fun onTouchingLetterChanged(s: String) {
                    // Linear scan where the first match wins. For titles "Albania", "Austria" and
                    // "Brazil" the letters are "A", "A" and "B", so touching "B" scrolls to
                    // position 2. A letter with no item leaves the list where it is.
                    for (i in mItems.indices) {
                        if (mIndexTitles[i] == s) {
                            layoutManager.scrollToPositionWithOffset(i, 0)
                            return
                        }
                    }
                }
            })
        }
        // With no "bean" argument, no adapter or header decoration is attached and mItems stays
        // empty.
        val items = arguments?.getSerializable("bean")
        if (items != null) {
            // Unchecked cast, so the argument must be an ArrayList of GartaVelAllListB.
            mItems = items as ArrayList<GartaVelAllListB>
            setupItemList()
        }
        // This request is independent of the "bean" argument, so either, both or neither may run.
        val countryID = arguments?.getString("id")
        if (countryID != null) {
            lifecycleScope.httpRequest(GartaVelAllRequestBlock(this, countryID))
        }
    }


    /**
     * Wires the adapter, the click listener, the letter list and the header decoration in that
     * order. It must run after mItems holds its final list, because the adapter keeps that list
     * object.
     */
    fun setupItemList() {
        val adapter = BaseAdapter<GartaVelAllListB, GartaVelAllChildH>(mItems, GartaVelAllChildH::class.java)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        adapter.itemClickListener = this

        mItems.forEach {
            // An empty English title gives an empty group letter.
            mIndexTitles.add(it.titleEnglish.take(1))
        }
        // The decoration receives the same mIndexTitles list, so its headers follow the letters
        // added just above.
        requireView().findViewById<RecyclerView>(R.id.recycler_view)
            .addItemDecoration(GroupHeaderDecoration(_mActivity, mIndexTitles))
    }

    /**
     * position indexes mItems directly, which matches the adapter because both hold the same list.
     * The casts require the routed target and the parent fragment to both be SupportFragment.
     */
    override fun onItemClick(adapter: BaseAdapter<*, out BaseViewHolder<*>>?, childView: View?, position: Int) {
        val item = mItems[position]
        (ARouter.getInstance().build("/person/long/haul/detail")
            .withString("id", item.id)
            .navigation() as SupportFragment).also {
            (parentFragment as SupportFragment).start(it)
        }

    }

}
