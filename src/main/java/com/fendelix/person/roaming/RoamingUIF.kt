/*
 * Lists roaming entries in a RecyclerView and keeps one item expanded by moving the isExpand flag
 * between entries. The request starts after the enter animation and receives this fragment. Clicks
 * then change mList and refresh rows through mAdapter, so both lateinit fields must be assigned
 * before the first click.
 */
package com.fendelix.person.roaming

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fendelix.person.R
import com.fendelix.person.bean.RoamingB
import com.fendelix.person.holder.RoamingH
import com.fenmerix.headbar.HeadBar
import com.fenmerix.ui.base.load.LoadHeadBarUIF
import app.person.roaming.RoamingRequestBlock
import app.adapter.BaseAdapter
import app.adapter.BaseViewHolder
import app.network.httpRequest
import androidx.lifecycle.lifecycleScope

class RoamingUIF : LoadHeadBarUIF(), BaseAdapter.OnItemChildClickListener {

    // 记录前一次选择项
    private var selectedPosition: Int = DEFAULT_FLAG
    // 数据源
    lateinit var mList: List<RoamingB>
    // 适配器
    lateinit var mAdapter: BaseAdapter<RoamingB, RoamingH>

    override fun getContentLayout(): Int = R.layout.recycler_view

    override fun initHeadBar(headBar: HeadBar) {
        headBar.setTitle(getString(R.string.person_inter_roaming))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initView() {
        loading(true)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(_mActivity)
        }
    }

    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        this.lifecycleScope.httpRequest(RoamingRequestBlock(this))
    }

    /**
     * Collapses the previous item and expands the tapped one, and tapping the current item does
     * nothing, so it cannot be closed. Example: with 0 selected, tapping 2 collapses item 0,
     * expands item 2, refreshes those two rows and stores 2.
     */
    override fun onItemChildClick(adapter: BaseAdapter<*, out BaseViewHolder<*>>, view: View, position: Int) {
        if (selectedPosition == position)
            return
        mList[selectedPosition].isExpand = false
        mList[position].isExpand = true
        mAdapter.updateItems(mList, selectedPosition, position)
        selectedPosition = position
    }

    companion object {

        /**
         * Item 0 counts as the selected item before any click.
         */
        private const val DEFAULT_FLAG = 0
    }
}
