package com.fendelix.common.convenient

import androidx.recyclerview.widget.GridLayoutManager
import com.fendelix.common.R
import com.fenmerix.headbar.HeadBar
import com.fenmerix.ui.base.load.LoadHeadBarUIF
import kotlinx.android.synthetic.main.uif_convenience_services.*
import java.util.HashMap

class ConvenienceServicesUIF : LoadHeadBarUIF() {
    override fun getContentLayout(): Int {
        return R.layout.uif_convenience_services
    }

    override fun initHeadBar(headBar: HeadBar) {
        // The title bar carries a record menu icon next to the title.
        headBar.setTitleAndMenu(getString(R.string.person_convenience_services), R.mipmap.ic_menu_record)
    }

    override fun initView() {
        // Service types are laid out two per row.
        recycler_view.layoutManager = GridLayoutManager(_mActivity, 2)
        loading(false)
        val params = HashMap<String, String>().apply {
            put("act", "getYapTypeList")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
