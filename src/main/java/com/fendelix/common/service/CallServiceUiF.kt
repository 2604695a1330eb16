/*
 * Shows a head-bar screen with one call-service button. Each tap sets a new
 * CallServiceClickListener bound to this fragment as the dialog's callback, then shows the dialog
 * in the child fragment manager.
 */
package com.fendelix.common.service

import android.widget.Button
import app.service.config.CallServiceClickListener
import app.dialog.BottomDialog
import com.fendelix.common.R
import com.fenmerix.headbar.HeadBar
import com.fenmerix.ui.base.BaseHeadBarUIF

class CallServiceUiF : BaseHeadBarUIF() {
    /**
     * Created on first tap and reused for later taps.
     */
    val model by lazy { BottomDialog() }

    override fun getContentLayout(): Int = R.layout.uif_call_service

    override fun initHeadBar(headBar: HeadBar) {
        headBar.setTitle(getString(R.string.call_service_title))
    }

    override fun initView() {
        requireView().findViewById<Button>(R.id.call_service)
                .setOnClickListener {
            model.callback = CallServiceClickListener(this)
            model.showIn(childFragmentManager)
        }
    }
}
