/*
 * Offers two rows, and each one opens a shared tip dialog with the language select title, a tip
 * text for that row and the select button label. Confirming passes that row's fixed code to
 * callPhone together with the current activity, and cancelling does nothing. The dialog's text and
 * listener are replaced on every tap before it is shown, so one lazily created TipDialog serves
 * both rows.
 */
package com.fendelix.mainuser.service

import android.Manifest
import android.view.View
import android.widget.TextView
import app.dialog.TipDialog
import com.fendelix.mainuser.R
import com.fenmerix.headbar.HeadBar
import com.fenmerix.ui.base.BaseHeadBarUIF
import app.util.callPhone

class LanguageSelectUiF : BaseHeadBarUIF() {

    /**
     * Created on the first tap and then reused, so configure and listener must be set again each
     * time it is shown.
     */
    private val tipDialog by lazy { TipDialog() }

    override fun getContentLayout(): Int {
        return R.layout.uif_service_two
    }

    companion object {
        @JvmField
        val CODE = 0
    }

    override fun initHeadBar(headBar: HeadBar) {
        headBar.setTitle(getString(R.string.basis_language_select))
    }

    override fun initView() {
        requireView()
            .findViewById<TextView>(R.id.service_two1)
            .setOnClickListener {
                tipDialog.configure(
                    getString(R.string.basis_language_select),
                    getString(R.string.service_select_zh_tip),
                    getString(R.string.service_select)
                )
                tipDialog.listener = object : TipDialog.Listener {
                    override fun onConfirm(v: View) {
                        // _mActivity is read when the user confirms, not when the row is tapped,
                        // and is passed to callPhone as both the second and third argument.
                        val activity = _mActivity
                        callPhone(
                            "*104*01#", activity, activity,
                        )
                    }

                    override fun onCancel(v: View) {
                    }

                }
                tipDialog.showTip(childFragmentManager)
            }
        requireView()
            .findViewById<TextView>(R.id.service_two2)
            .setOnClickListener {
                // This row follows the same steps as the first one. Only the tip text resource and
                // the code string given to callPhone differ.
                tipDialog.configure(
                    getString(R.string.basis_language_select),
                    getString(R.string.service_select_it_tip),
                    getString(R.string.service_select)
                )
                tipDialog.listener = object : TipDialog.Listener {
                    override fun onConfirm(v: View) {
                        val activity = _mActivity
                        callPhone(
                            "*104*02#", activity, activity,
                        )
                    }

                    override fun onCancel(v: View) {
                    }

                }
                tipDialog.showTip(childFragmentManager)
            }


    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
