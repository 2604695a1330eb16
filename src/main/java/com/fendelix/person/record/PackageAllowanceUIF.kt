/*
 * Lists the user's packages and lets a click on a child view cancel one after a yes/no prompt.
 * onEnterAnimationEnd sets up the list and runs the request built by PackageAllowanceRequest with
 * this fragment. onItemChildClick asks for confirmation; on yes, it sends a cancel request built
 * from the row's option id, package id and position. adapter is lateinit and must be assigned
 * before it is read.
 */
package com.fendelix.person.record

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import app.adapter.BaseViewHolder
import app.adapter.MultiTypeAdapter as CommonAdapter
import app.network.httpRequest
import app.person.request.record.PackageAllowanceCancelBuilder
import app.person.request.record.PackageAllowanceRequest
import com.fendelix.person.R
import com.fendelix.person.bean.PackageAllowanceB
import com.fenmerix.headbar.HeadBar
import com.fenmerix.ui.base.load.LoadHeadBarUIF

/**
 * 我的套餐.
 */
class PackageAllowanceUIF : LoadHeadBarUIF(), BaseAdapter.OnItemChildClickListener {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Declared lateinit, so reading it before assignment throws.
     */
    lateinit var adapter: CommonAdapter<PackageAllowanceB, BaseViewHolder<PackageAllowanceB>>

    override fun onItemChildClick(adapter: BaseAdapter<*, *>?, view: View?, position: Int) {
        // Needs a non-null adapter whose row at position is a PackageAllowanceB; a null lookup
        // makes the cast throw.
        val data = adapter?.data?.get(position) as PackageAllowanceB
        AlertDialog.Builder(_mActivity)
            .setMessage("是否取消 ${data.packageName}")
            .setPositiveButton(R.string.dialog_yes) { di, _ ->
                di.cancel()
                // The dialog is cancelled first, then the cancel request runs in the lifecycle
                // scope with the tapped row's ids and position.
                lifecycleScope.httpRequest(PackageAllowanceCancelBuilder(
                    this,
                    data.optionId,
                    data.packageId,
                    position))
            }.setNegativeButton(R.string.dialog_no, DismissClickListener).show()
    }

    override fun getContentLayout(): Int {
        return R.layout.recycler_view
    }

    override fun initHeadBar(headBar: HeadBar) {
        headBar.setTitle(getString(R.string.person_my_package))
    }

    override fun initView() {
        loading(true)
        // Paints the list background with the line_f0 colour resource.
        requireView().findViewById<ViewGroup>(R.id.recycler_view).setBackgroundColor(ContextCompat.getColor(_mActivity, R.color.line_f0))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(_mActivity)
        // The list and the first request wait until the enter transition has finished.
        lifecycleScope.httpRequest(PackageAllowanceRequest(this)::invoke)
    }

    /**
     * A single stateless listener for the "no" button that only dismisses the dialog and sends
     * nothing.
     */
    object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, i: Int) {
            di.dismiss()
        }
    }
}
