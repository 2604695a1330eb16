/*
 * Hosts the orders list with two spinner filters, one for service type and one for payment status.
 * initView attaches the orders fragment, reusing an existing instance when there is one. Once the
 * enter animation ends, the service types passed under "bean" seed the child's orderType and fill
 * the type spinner. Selections in each spinner are then handled by ChildSelectorInit or
 * ListConfigBlock.
 */
package com.fendelix.common.convenient

import android.os.Bundle
import android.widget.ArrayAdapter
import app.convenience.list.ChildSelectorInit
import app.convenience.list.ListConfigBlock
import com.fendelix.common.R
import com.fendelix.common.bean.TypeB
import com.fenmerix.headbar.HeadBar
import com.fenmerix.ui.base.BaseHeadBarUIF
import kotlinx.android.synthetic.main.uif_convenience_services_list.*
import app.util.AppUtils
import java.util.ArrayList

class ConvenienceServicesListUIF : BaseHeadBarUIF() {

    override fun getContentLayout(): Int {
        return R.layout.uif_convenience_services_list
    }

    override fun initHeadBar(headBar: HeadBar) {
        headBar.setTitle(getString(R.string.person_convenience_services))
    }

    override fun initView() {
        // Reusing an already attached child avoids adding a second orders fragment when the view
        // is rebuilt.
        var f = findChildFragment(ConvenienceServicesChildUIF::class.java)
        if (f == null) {
            f = ConvenienceServicesChildUIF()
        }
        loadRootFragment(R.id.services_frame, f)
    }

    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        // A missing argument or one of another type gives null here, so orderType falls back to
        // "".
        var items: List<TypeB>? = arguments?.getSerializable("bean") as? ArrayList<TypeB>
        findChildFragment(ConvenienceServicesChildUIF::class.java)?.apply {
            // Only the first type's value seeds the filter, before any spinner selection happens.
            orderType = items?.firstOrNull()?.value ?: ""
        }
        // An empty list keeps the type spinner's adapter valid when no types were passed.
        if (items == null) {
            items = ArrayList()
        }
        /**
         * 类型筛选
         */
        filter_type.apply {
            adapter = ArrayAdapter<TypeB>(_mActivity, android.R.layout.simple_list_item_1, items)
            onItemSelectedListener = AppUtils.toItemSelectedListener(ChildSelectorInit(this@ConvenienceServicesListUIF, items)::invoke)
        }
        /**
         * 状态筛选
         */
        val items2 = ArrayList<String>()
        // Status positions run 0 wait pay, 1 paid, 2 pay fail, in the order added.
        items2.add(getString(R.string.convenient_wait_pay))
        items2.add(getString(R.string.convenient_has_pay))
        items2.add(getString(R.string.convenient_pay_fail))
        filter_status.apply {
            adapter = ArrayAdapter<String>(_mActivity, android.R.layout.simple_list_item_1, items2)
            onItemSelectedListener = AppUtils.toItemSelectedListener(ListConfigBlock(this@ConvenienceServicesListUIF)::invoke)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
