/*
 * Rebuilds the allowance list after a successful response: old content is cleared, a header item
 * goes in front of the returned rows, and a new adapter is attached to the recycler view with
 * child clicks sent to uif.
 */
package app.person.request.record

import androidx.recyclerview.widget.RecyclerView
import app.adapter.MultiTypeAdapter
import app.net.bean.ListBean
import com.fendelix.person.R
import com.fendelix.person.bean.PackageAllowanceB
import com.fendelix.person.holder.PackageAllowanceH
import com.fendelix.person.holder.PackageAllowanceHeadH
import com.fendelix.person.record.PackageAllowanceUIF
import com.fenmerix.network.model.BaseBean

/**
 * 套餐及津贴余量请求成功
 * @param uif PackageAllowanceUIF
 * @param data BaseBean<ListBean<PackageAllowanceB>>
 */
internal fun packageAllowanceSuccess(
    uif: PackageAllowanceUIF,
    data: BaseBean<ListBean<PackageAllowanceB>>
) {
    /**
     * 移除所有
     */
    uif.loadRemoveAll()

    /**
     * 头布局
     */
    val headBean = PackageAllowanceB()
    headBean.type = 0
    // A mutable copy lets the header go in at index 0, so three returned rows give the adapter
    // four items, header first.
    val list = data.ydBody.list.toMutableList()
    list.add(0, headBean)

    /**
     * 设置适配器
     */
    uif.adapter = MultiTypeAdapter(list, PackageAllowanceHeadH::class.java, PackageAllowanceH::class.java)

    /**
     * 绑定列表
     */
    val rootView = uif.requireView()
    val recyclerView = rootView.findViewById<RecyclerView>(R.id.recycler_view)
    recyclerView.adapter = uif.adapter

    /**
     * 实现点击
     */
    uif.adapter.itemChildClickListener = uif
}
