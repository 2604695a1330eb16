/*
 * Two-option screen that reuses the generic two-row layout with labels for incoming-call limits.
 * Both rows open the same lazily built BottomDialog with a fresh CallInLimitOptionListener. The
 * rows differ only in the limitMode they store first, 0 or 1, so the field records which row
 * opened the dialog. Companion accessors return the fragment's dialogs to code that holds the
 * fragment.
 */
package com.fendelix.mainuser.service

import android.view.View
import android.widget.TextView
import app.dialog.BottomDialog
import app.dialog.TipDialog
import app.welrotor.ui.CallInLimitOptionListener
import com.fendelix.mainuser.R
import com.fenmerix.headbar.HeadBar
import com.fenmerix.ui.base.BaseHeadBarUIF

class CallInLimitUiF : BaseHeadBarUIF() {

    /**
     * 0 for the first row and 1 for the second; it is written on each click before the dialog
     * opens.
     */
    var limitMode = 0
    val waitDialog by lazy { BottomDialog() }
    val callDialog by lazy { TipDialog() }

    override fun getContentLayout(): Int = R.layout.uif_service_two

    override fun initHeadBar(headBar: HeadBar) {
        headBar.setTitle(getString(R.string.basis_call_in_limit))
    }

    override fun initView() {
        // Replaces the layout's labels, because the same layout serves other two-option screens.
        requireView().findViewById<TextView>(R.id.service_two1).text = getString(R.string.service_in_limit)
        requireView().findViewById<TextView>(R.id.service_two2).text = getString(R.string.service_inter_in_limit)
        requireView().findViewById<TextView>(R.id.service_two1).setOnClickListener(ItemClick(0,this))
        requireView().findViewById<TextView>(R.id.service_two2).setOnClickListener(ItemClick(1,this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class ItemClick(private val index: Int, private val fragment: CallInLimitUiF) : View.OnClickListener {
        override fun onClick(p0: View?) {
            when(index){
                0 ->{
                    // Mode is set before the listener is built and the dialog shown, so anything
                    // reading limitMode during the dialog sees this row's value.
                    fragment.limitMode = 0
                    fragment.waitDialog.callback = CallInLimitOptionListener(fragment)
                    fragment.waitDialog.showIn(fragment.childFragmentManager)
                }
                1 ->{
                    fragment.limitMode = 1
                    // Each click installs a new listener, replacing the one from any earlier open.
                    fragment.waitDialog.callback = CallInLimitOptionListener(fragment)
                    fragment.waitDialog.showIn(fragment.childFragmentManager)
                }
            }
        }

    }

    /**
     * These accessors go through the lazy properties, so calling one creates that dialog if it
     * does not exist yet.
     */
    companion object{
        fun getWaitDialog(f: CallInLimitUiF): BottomDialog = f.waitDialog
        fun getCallDialog(f: CallInLimitUiF): TipDialog = f.callDialog
    }

}
