/*
 * Menu screen with five service entries, each bound to an ItemClick that carries a fixed index
 * from 0 to 4. Indexes 0, 2, 3 and 4 push a new fragment through start. Index 1 opens the lazily
 * created BottomDialog with a ServiceOptionListener for this fragment. The dialogs are fields, so
 * repeated clicks reuse one instance.
 */
package com.fendelix.mainuser.service

import android.view.View
import android.widget.TextView
import app.dialog.BottomDialog
import app.dialog.TipDialog
import app.welrotor.ui.ServiceOptionListener
import com.fendelix.mainuser.R
import com.fenmerix.headbar.HeadBar
import com.fenmerix.ui.base.BaseHeadBarUIF

class BasisServiceUiF : BaseHeadBarUIF() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Created on the first tap of the wait entry and reused afterwards; its callback is replaced
     * on every open.
     */
    val waitDialog by lazy { BottomDialog() }
    val callDialog by lazy { TipDialog() }

    override fun getContentLayout(): Int = R.layout.uif_basis_service

    override fun initHeadBar(headBar: HeadBar) {
        headBar.setTitle(getString(R.string.home_basis_service))
    }

    override fun initView() {
        // Indexes must match the when branches in ItemClick; an index outside 0 to 4 makes the
        // click do nothing.
        requireView().findViewById<TextView>(R.id.service_language).setOnClickListener(ItemClick(0,this))
        requireView().findViewById<TextView>(R.id.service_wait).setOnClickListener(ItemClick(1,this))
        requireView().findViewById<TextView>(R.id.service_move).setOnClickListener(ItemClick(2,this))
        requireView().findViewById<TextView>(R.id.service_out_limit).setOnClickListener(ItemClick(3,this))
        requireView().findViewById<TextView>(R.id.service_in_limit).setOnClickListener(ItemClick(4,this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Nested, not inner, class, so it reaches the screen only through the fragment passed in.
     */
    class ItemClick(private val index: Int, private val fragment: BasisServiceUiF) : View.OnClickListener{
        override fun onClick(p0: View?) {
            when(index){
                0 ->{
                    fragment.start(LanguageSelectUiF())
                }
                1 ->{
                    // The callback is set before showIn, so the dialog reports to a listener bound
                    // to this fragment.
                    fragment.waitDialog.callback = ServiceOptionListener(fragment)
                    // Receives the fragment's child fragment manager rather than the activity's.
                    fragment.waitDialog.showIn(fragment.childFragmentManager)
                }
                2 ->{
                    fragment.start(CallMoveUiF())
                }
                3 ->{
                    fragment.start(WelroTorUiF())
                }
                4 ->{
                    fragment.start(CallInLimitUiF())
                }
            }
        }

    }


}
