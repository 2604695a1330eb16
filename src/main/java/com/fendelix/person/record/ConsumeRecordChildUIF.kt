/*
 * Shows one tab page of consume record groups for a type and opens the matching detail screen on
 * tap. onLazyInitView sets up the list, reads type_id and runs a request configured by
 * ConsumeRecordConfigurer with this fragment. onItemClick reads mList, so mList must be assigned
 * before any tap, and it starts the detail screen through the parent fragment.
 */
package com.fendelix.person.record

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import app.network.httpRequest
import app.person.request.record.ConsumeRecordConfigurer
import com.alibaba.android.arouter.launcher.ARouter
import com.fendelix.person.R
import com.fendelix.person.bean.ConsumeContentB
import com.fenmerix.ui.base.load.LoadUIF
import me.yokeyword.fragmentation.SupportFragment

class ConsumeRecordChildUIF : LoadUIF(), BaseAdapter.OnItemClickListener {
    companion object {
        const val FIRST_PAGE = 0
    }

    lateinit var mList: ArrayList<ConsumeContentB>
    /**
     * Stays empty when no type_id argument is given, and is passed on as-is to the detail screen.
     */
    var typeId: String = ""

    override fun getContentLayout(): Int {
        return R.layout.recycler_view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(_mActivity)

        arguments?.getString("type_id")?.let { typeId = it }
        lifecycleScope.httpRequest(ConsumeRecordConfigurer(this))
    }

    override fun initView() {
    }

    override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View?, position: Int) {
        // Position 0 is ignored, and other positions index mList with no offset. The parent must
        // be a SupportFragment, or the cast throws.
        if (position != FIRST_PAGE) {
            (parentFragment as SupportFragment).start(
                ARouter.getInstance()
                    .build("/person/consume/record/detail")
                    .withString("title", mList[position].name)
                    .withString("record_id", mList[position].recordId)
                    .withString("type_id", typeId)
                    .withString("type", mList[position].recordType)
                    .navigation() as SupportFragment
            )
        }
    }
}
