/*
 * Reuses the four-row layout under the call out limit title and overwrites each row's text with a
 * limit option label. The first row asks for confirmation in the tip dialog and, on confirm,
 * passes a fixed code to callPhone with the current activity. The other three rows store their
 * position in selectedIndex and open the bottom dialog with a new WelroTorOptionListener built on
 * this fragment.
 */
package com.fendelix.mainuser.service

import android.Manifest
import android.view.View
import android.widget.TextView
import app.welrotor.ui.WelroTorOptionListener
import app.dialog.BottomDialog
import app.dialog.TipDialog
import com.fendelix.mainuser.R
import com.fenmerix.headbar.HeadBar
import com.fenmerix.ui.base.BaseHeadBarUIF
import app.util.callPhone

class WelroTorUiF : BaseHeadBarUIF() {

    // Both dialogs are also reached from the option listener
    val bottomDialog by lazy { BottomDialog() }
    val tipDialog by lazy { TipDialog() }

    // Row that was tapped last, read by the option listener
    var selectedIndex = 0

    override fun getContentLayout(): Int {
        return R.layout.uif_service_four
    }

    companion object {
        @JvmField
        val CODE = 0
    }

    override fun initHeadBar(headBar: HeadBar) {
        headBar.setTitle(getString(R.string.basis_call_out_limit))
    }

    /**
     * requireView throws IllegalStateException when the fragment has no view, so this setup relies
     * on the content layout already being inflated; the labels are set before any listener is
     * attached.
     */
    override fun initView() {
        requireView()
            .findViewById<TextView>(R.id.service_four1)
            .text = getString(R.string.service_cancel_out_limit_all)

        requireView()
            .findViewById<TextView>(R.id.service_four2)
            .text = getString(R.string.service_home_country_out_limit)

        requireView()
            .findViewById<TextView>(R.id.service_four3)
            .text = getString(R.string.service_inter_out_limit)

        requireView()
            .findViewById<TextView>(R.id.service_four4)
            .text = getString(R.string.service_inter_out_limit_no_home_country)

        // Unlike the other rows, this one does not touch selectedIndex or the bottom dialog, and
        // its confirm button uses the generic OK string.
        requireView()
            .findViewById<TextView>(R.id.service_four1)
            .setOnClickListener {
                tipDialog.configure(
                    getString(R.string.basis_call_out_limit),
                    getString(R.string.service_cancel_out_limit_all_tip),
                    getString(R.string.dialog_ok)
                )
                tipDialog.listener = object : TipDialog.Listener {
                    override fun onConfirm(v: View) {
                        // The activity is read when the user confirms and is passed twice to
                        // callPhone along with the fixed code.
                        val activity = _mActivity
                        callPhone(
                            "#330*1234#", activity, activity,
                        )
                    }

                    override fun onCancel(v: View) {
                    }

                }
                tipDialog.showTip(childFragmentManager)
            }
        requireView()
            .findViewById<TextView>(R.id.service_four2)
            .setOnClickListener {
                // Indices 1 to 3 follow layout order and are set before showIn, so the value
                // matches the row that opened the dialog.
                selectedIndex = 1
                bottomDialog.callback = WelroTorOptionListener(this)
                bottomDialog.showIn(childFragmentManager)
            }
        requireView()
            .findViewById<TextView>(R.id.service_four3)
            .setOnClickListener {
                selectedIndex = 2
                bottomDialog.callback = WelroTorOptionListener(this)
                bottomDialog.showIn(childFragmentManager)
            }
        requireView()
            .findViewById<TextView>(R.id.service_four4)
            .setOnClickListener {
                selectedIndex = 3
                bottomDialog.callback = WelroTorOptionListener(this)
                bottomDialog.showIn(childFragmentManager)
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
