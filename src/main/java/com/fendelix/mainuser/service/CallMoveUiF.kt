/*
 * Shows four text rows under a head bar titled with the call move string. Tapping a row stores its
 * position in selectedIndex, attaches a new CallMoveOptionListener built on this fragment to the
 * shared bottom dialog, and shows that dialog in the child fragment manager. The index is written
 * before the dialog opens, so whatever the listener reads belongs to the row that opened it.
 */
package com.fendelix.mainuser.service

import android.widget.TextView
import app.welrotor.ui.CallMoveOptionListener
import app.dialog.BottomDialog
import app.dialog.TipDialog
import com.fendelix.mainuser.R
import com.fenmerix.headbar.HeadBar
import com.fenmerix.ui.base.BaseHeadBarUIF

class CallMoveUiF : BaseHeadBarUIF() {

    // Both dialogs are also reached from the option listener
    val bottomDialog by lazy { BottomDialog() }
    val tipDialog by lazy { TipDialog() }

    // Row that was tapped last, read by the option listener
    var selectedIndex = 0

    /**
     * WelroTorUiF also uses this four-row layout, so both screens share the same row ids.
     */
    override fun getContentLayout(): Int {
        return R.layout.uif_service_four
    }

    override fun initHeadBar(headBar: HeadBar) {
        headBar.setTitle(getString(R.string.basis_call_move))
    }

    override fun initView() {
        requireView()
            .findViewById<TextView>(R.id.service_four1)
            .setOnClickListener {
                // Rows map to indices 0 through 3 in layout order, and only the index differs
                // between the four handlers.
                selectedIndex = 0
                // A new listener is made on each tap and assigned before showIn, so the dialog
                // opens with a callback tied to this fragment instance.
                bottomDialog.callback = CallMoveOptionListener(this)
                bottomDialog.showIn(childFragmentManager)
            }
        requireView()
            .findViewById<TextView>(R.id.service_four2)
            .setOnClickListener {
                selectedIndex = 1
                bottomDialog.callback = CallMoveOptionListener(this)
                bottomDialog.showIn(childFragmentManager)
            }
        requireView()
            .findViewById<TextView>(R.id.service_four3)
            .setOnClickListener {
                selectedIndex = 2
                bottomDialog.callback = CallMoveOptionListener(this)
                bottomDialog.showIn(childFragmentManager)
            }
        requireView()
            .findViewById<TextView>(R.id.service_four4)
            .setOnClickListener {
                selectedIndex = 3
                bottomDialog.callback = CallMoveOptionListener(this)
                bottomDialog.showIn(childFragmentManager)
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
