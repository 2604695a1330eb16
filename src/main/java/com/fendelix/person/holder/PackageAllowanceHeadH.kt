/*
 * Header row for the package allowance list: the layout is fully static, so binding does nothing.
 */
package com.fendelix.person.holder

import android.view.ViewGroup
import com.fendelix.person.R
import app.adapter.BaseViewHolder

class PackageAllowanceHeadH(viewGroup: ViewGroup) :
    BaseViewHolder<Any?>(viewGroup, R.layout.item_package_allowance_head) {
    // 头部布局没有需要绑定的数据
    override fun setData(data: Any?) {
    }
}
