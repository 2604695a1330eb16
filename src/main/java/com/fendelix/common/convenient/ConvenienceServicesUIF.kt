/*
 * Shows convenience service types in a two-column grid, loaded by a getYapTypeList request. The
 * head bar's record menu opens ConvenienceServicesListUIF, passing types under "bean", where the
 * first entry becomes the orders filter. If the menu is tapped before types are filled, the list
 * screen receives an empty list and filters with "".
 */
package com.fendelix.common.convenient

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.convenience.ConvenienceTypesRequest
import app.listener.OnViewClickListener
import app.network.httpRequest
import com.fendelix.common.bean.TypeB
import com.fendelix.common.R
import com.fenmerix.headbar.HeadBar
import com.fenmerix.ui.base.load.LoadHeadBarUIF
import kotlinx.android.synthetic.main.uif_convenience_services.*
import java.util.HashMap

class ConvenienceServicesUIF : LoadHeadBarUIF() {
    /** The service types of getYapTypeList; the record menu hands them to the orders list. */
    val types = ArrayList<TypeB>()

    override fun getContentLayout(): Int {
        return R.layout.uif_convenience_services
    }

    override fun initHeadBar(headBar: HeadBar) {
        headBar.setTitleAndMenu(getString(R.string.person_convenience_services), R.mipmap.ic_menu_record)
        headBar.onViewClickListener = OnViewClickListener { _, _ ->
            start(ConvenienceServicesListUIF().apply { arguments = Bundle().apply { putSerializable("bean", types) } })
        }
    }

    override fun initView() {
        // Two columns per row.
        recycler_view.layoutManager = GridLayoutManager(_mActivity, 2)
        loading(false)
        val params = HashMap<String, String>().apply {
            put("act", "getYapTypeList")
        }
        lifecycleScope.httpRequest(ConvenienceTypesRequest(this, params))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
