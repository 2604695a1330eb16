/*
 * Hosts a search bar above a recharge record list held in a child fragment. The child is attached
 * in onLazyInitView, and the search button later rewrites its request parameters and reloads it.
 */
package com.fendelix.person.record

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import com.fendelix.person.R
import com.fenmerix.headbar.HeadBar
import com.fenmerix.ui.base.load.LoadHeadBarUIF
import app.util.AppUtils

class RechargeRecordUiF : LoadHeadBarUIF() {

    override fun getContentLayout(): Int = R.layout.uif_recharge_record_user

    override fun initHeadBar(headBar: HeadBar) {
        headBar.setTitle(getString(R.string.person_recharge_record))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Reusing a child that already exists keeps a second list from being added to
        // search_frame.
        var uif = findChildFragment(RechargeRecordChildUiF::class.java)
        if (uif == null) {
            uif = RechargeRecordChildUiF()
            loadRootFragment(R.id.search_frame, uif)
        }
    }

    override fun initView() {
        requireView().findViewById<Button>(R.id.search).setOnClickListener {
            // A search with an empty input goes back to the plain list.
            run {
                hideSoftInput()
                val uif = findChildFragment(RechargeRecordChildUiF::class.java)
                if (uif != null) {
                    // Page goes back to 1, and act and value are set before loadData, so the new
                    // query starts from the first page.
                    uif.page = 1
                    uif.params["act"] = if (AppUtils.isNotEmpty(requireView().findViewById<EditText>(R.id.search_input).text)) "rechargeRecordSeach" else "rechargeRecord"
                    // Value is sent even when act falls back to the plain list.
                    uif.params["value"] = requireView().findViewById<EditText>(R.id.search_input).text.toString()
                    uif.loading(true)
                    uif.loadData()
                }
            }
        }
    }
}
