/*
 * Shows the personal main page: a three-column grid of entries built from two parallel resource
 * arrays, plus summary figures filled in from a user-info request. Loading starts in
 * onLazyInitView with the refresh spinner on, and pulling to refresh repeats it. Each round first
 * resets the gauges and labels to zero. Tapping an entry resolves a route to a fragment and starts
 * it from the grandparent fragment.
 */
package com.fendelix.person

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.BaseAdapter
import app.network.httpRequest
import app.person.request.*
import app.ui.divider.ItemDividerDecoration
import com.alibaba.android.arouter.launcher.ARouter
import com.fendelix.common.bean.UserInfoBean
import com.fendelix.person.bean.SettingB
import com.fendelix.person.holder.PersonMainH
import com.fenmerix.ui.base.load.LoadUIF
import kotlinx.android.synthetic.main.uif_person_main.*
import me.yokeyword.fragmentation.SupportFragment
import app.util.AppUtils

class PersonMainUiF : LoadUIF(), BaseAdapter.OnItemClickListener {

    override fun getContentLayout(): Int = R.layout.uif_person_main

    /**
     * Each position maps to a route by index, so the order must match the person_str and
     * person_img arrays. Entry 7 opens only when function status 4 has status 1. Otherwise its
     * tips, if any, are shown as a toast and nothing opens. A null status also opens nothing.
     */
    override fun onItemClick(adapter: BaseAdapter<*, *>, view: View, position: Int) {
        var f: SupportFragment? = null
        when (position) {
            0 -> f = getFragmentByPath("/person/package/allowance")
            1 -> f = getFragmentByPath("/person/consume/record")
            2 -> f = getFragmentByPath("/person/my/bill")
            3 -> f = getFragmentByPath("/person/long/distance")
            4 -> f = getFragmentByPath("/person/international/roaming")
            5 -> f = getFragmentByPath("/person/recharge/record/user")
            6 -> f = getFragmentByPath("/person/score/detail")
            7 -> {
                AppUtils.getFunctionStatus(4)?.let {
                    if (it.status == 1) {
                        f = getFragmentByPath("/common/convenience/services")
                    } else {
                        it.tips?.let { tips -> AppUtils.showToast(tips) }
                    }
                }
            }
        }
        // This page must sit two fragments deep under a SupportFragment, or the cast throws.
        f?.let {
            (parentFragment?.parentFragment as SupportFragment).start(it)
        }
    }

    /**
     * The route must resolve to a SupportFragment instance, or the cast throws.
     */
    private fun getFragmentByPath(path:String):SupportFragment = ARouter.getInstance().build(path).navigation() as SupportFragment

    private fun refreshData(){
        flow_view.reset()
        call_view.reset()
        flow_view.animateStorage(0, 0)
        call_view.animateMinutes(0, 0)
        money.text = String.format("0.00")
        score.setText("0")
        package_name.setText("")
        // Each outcome goes to its own handler: success, general error, and result codes 101 to
        // 104.
        lifecycleScope.httpRequest<UserInfoBean> {
            request = ::FetchUserInfo
            success = { UpdateUserInfo(it) }
            onCode101 = { StopRefreshWithMessage(it) }
            onError = { StopRefreshWithError(it) }
            onCode102 = { StopRefreshWithToast(it) }
            onCode103 = { StopRefreshWithLog(it) }
            onCode104 = { ShowToastMessage(it) }
        }
    }

    override fun initView() {
        money.text = String.format("0.00")
        score.setText("0")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        swipe_refresh.setColorSchemeColors(_mActivity.getColor(R.color.theme))
        // The spinner is turned on by hand here because the first load is not started by a pull
        // gesture.
        swipe_refresh.isRefreshing = true
        refreshData()
        swipe_refresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                refreshData()
            }
        })
        recycler_view.layoutManager = GridLayoutManager(_mActivity, 3)
        recycler_view.addItemDecoration(ItemDividerDecoration().apply {
            divider = ColorDrawable(_mActivity.getColor(R.color.line_ccc))
            dividerWidth = AppUtils.dp2px(0.4f)
            dividerHeight = AppUtils.dp2px(0.4f)
        })
        val text = resources.getStringArray(R.array.person_str)
        val iconArray = resources.obtainTypedArray(R.array.person_img)
        val list = ArrayList<SettingB>()

        // Icons are read by the same index as the labels, so the icon array needs at least as many
        // entries as the text array.
        for (i in text.indices) {
            list.add(SettingB(iconArray.getDrawable(i), text[i]))
        }

        // The typed array is recycled only after the loop, once every drawable has been fetched
        // from it.
        iconArray.recycle()
        val mainAdapter = BaseAdapter<SettingB, PersonMainH>(list, PersonMainH::class.java)
        recycler_view.setAdapter(mainAdapter)
        mainAdapter.itemClickListener = this
    }

    companion object {
        private val DEFAULT_INDEX = 0
    }
}
