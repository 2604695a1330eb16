/*
 * Shows a flow selection screen under a head bar. initView hands this fragment to
 * HomeFlowSelectInitializer through a lifecycle-scoped HTTP request. The public fields hold the
 * selection state, which restoreFlowCheck applies to the flow_group radio group.
 */
package com.fendelix.mainuser

import android.widget.RadioGroup
import androidx.lifecycle.lifecycleScope
import app.network.httpRequest
import app.home.action.HomeFlowSelectInitializer
import com.fendelix.mainuser.bean.HomeFlowBean
import com.fenmerix.headbar.HeadBar
import com.fenmerix.ui.base.load.LoadHeadBarUIF

class HomeFlowSelectUIF : LoadHeadBarUIF() {
    /**
     * Lateinit, so reading it before it is assigned throws.
     */
    lateinit var list: List<HomeFlowBean>
    var flowName: String = ""
    var checkedFlowId: Int = -1 // 当前选中的流程ID
    var selectedIndexes: IntArray = IntArray(0)
    var checkRestored: Boolean = false // 是否需检查

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun getContentLayout(): Int {
        return R.layout.uif_home_flow_select
    }

    override fun initHeadBar(headBar: HeadBar) {
        headBar.setTitle(getString(R.string.home_flow_select))
    }

    override fun initView() {
        lifecycleScope.httpRequest(HomeFlowSelectInitializer(this))
    }

    // 标记已恢复并选中当前流程
    fun restoreFlowCheck() {
        checkRestored = true
        // checkedFlowId is used as the id of the child view to check; the default of -1 clears the
        // group's selection.
        requireView().findViewById<RadioGroup>(R.id.flow_group).check(checkedFlowId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
