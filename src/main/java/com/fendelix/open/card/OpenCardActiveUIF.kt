/*
 * Handles the SIM activation step inside an OpenCardMainAgentUIF wizard. A scanned number that
 * passes the check is stored in simCardNumber and shown on screen. submitSimCard uploads the
 * number with the record id and sends each server reply code to its own handler; success jumps to
 * the wizard's last page. The fragment depends on its parent being the wizard, both for casts and
 * for starting pages.
 */
package com.fendelix.open.card

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonObject
import com.fendelix.photo.BasePhotoUIF
import com.fenmerix.headbar.HeadBar
import app.network.httpRequest
import kotlinx.android.synthetic.main.uif_open_card_sim_active.*
import me.yokeyword.fragmentation.SupportFragment
import app.util.AppUtils
import app.card.flow.ActiveNextAction
import app.card.flow.ActiveNextHolder
import app.card.flow.ActiveNextStep
import app.card.flow.OpenCardActiveRequest
import app.network.httpUpload

/**
 * 开卡-激活
 */
class OpenCardActiveUIF : BasePhotoUIF() {

    override fun getContentLayout(): Int {
        return R.layout.uif_open_card_sim_active
    }

    /**
     * Every start request is sent to the parent fragment instead, and returning true tells the
     * caller it was handled.
     */
    override fun interceptStart(uif: SupportFragment): Boolean {
        val parentFragment = parentFragment as SupportFragment
        parentFragment.start(uif)
        return true
    }

    /**
     * sim卡号
     */
    var simCardNumber = ""

    /**
     * The whole head-bar container is hidden, not only the bar.
     */
    override fun initHeadBar(headBar: HeadBar) {
        (headBar.parent as ViewGroup).visibility = View.GONE
    }

    override fun initView() {
        setSwipeBackEnable(false)
        business_sim_scan.setOnClickListener(OpenCardActiveClickListener(0,this))
        next.setOnClickListener(OpenCardActiveClickListener(1,this))
    }

    /**
     * 提交sim卡号
     */
    fun submitSimCard(recordId: String) {
        // The cast throws if the parent is not an OpenCardMainAgentUIF.
        val mainAgentUIF = parentFragment as OpenCardMainAgentUIF
        val holder = ActiveNextHolder(this)
        lifecycleScope.httpUpload<JsonObject> {
            val params = partList
            // The form parts are act=postSimCard, recordId and simCardNum, taken from
            // simCardNumber at the time of the call.
            AppUtils.addParam(params, "act", "postSimCard")
            AppUtils.addParam(params, "recordId", recordId)
            AppUtils.addParam(params, "simCardNum", simCardNumber)
            onStart = { hideSoftInput() }
            request = OpenCardActiveRequest(this)::invoke
            // On success the wizard shows its success page. On a code-101 message only the shown
            // number is cleared; simCardNumber keeps its value.
            success = { showSubmitSuccess() }
            onCode101 = { business_sim_number.text = ""; AppUtils.showToast(it) }
            // Codes 102 and 104 share ActiveNextAction, code 103 uses ActiveNextStep, and all
            // three use the same holder.
            onCode102 = ActiveNextAction(holder)::invoke
            onCode103 = ActiveNextStep(holder)::invoke
            onCode104 = ActiveNextAction(holder)::invoke
            onError = { AppUtils.showToast(it.message) }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The scan button is enabled again before the early returns, so a cancelled or unrelated
        // result also restores it. The safe call covers a view that no longer exists.
        business_sim_scan?.isEnabled = true
        // Only results with data for request code 17, the scanner launch, are handled.
        if (data == null || requestCode != 17) {
            return
        }
        // A missing result_string leaves the previous number unchanged.
        val num = data.getStringExtra("result_string") ?: return
        if (!AppUtils.isInvalidNumber(num)) {
            simCardNumber = num
            business_sim_number?.text = simCardNumber
        } else {
            // An invalid scan keeps the earlier simCardNumber and only shows a toast.
            AppUtils.showToast(R.string.open_card_scan_no_num)
        }
    }

    /** The SIM is activated: the step bar locks and the wizard's success page shows. */
    fun showSubmitSuccess() {
        // The step state is reset first, and only then are the success page shown and the step
        // moved.
        val parent = parentFragment as OpenCardMainAgentUIF
        parent.resetStepState()
        val success = parent.fragments.last()
        val shown = findFragment(success.javaClass)
        // The success page is started if it is not on the stack yet. Otherwise it is shown and the
        // page at currentStep is hidden.
        if (shown == null) start(success) else parent.showHideFragment(shown, parent.fragments[parent.currentStep])
        // The step bar jumps to the last index, which is the success page's position.
        parent.moveToStep(parent.fragments.lastIndex)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
