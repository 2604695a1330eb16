/*
 * Extends the transfer-business form for agent use: it collects a scanned SIM card number and a
 * SIM photo, and checks and posts them with the rest of the form. On lazy init it attaches click
 * actions through ActionClickListener; outside the agent app it also shows a control that swaps
 * back to the plain TransferBusinessUIF page. Scan results arrive in onActivityResult and photo
 * picks in onFragmentResult, setting simCardNumber and photoPath, which checkInput and
 * postBusiness later read. loadBusiness hides the scan and switch controls and fetches an existing
 * record, while postBusiness builds a multipart upload from the form, the parent's arguments and
 * the photo. postBusiness and click kind 0 cast the parent fragment to OpenCardMainAgentUIF, so
 * the page must sit under one.
 */
package com.fendelix.open.card.agent

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.card.agent.flow.TransferBusinessEditLoadingSuspend
import app.card.agent.flow.BusinessAgentCallback
import app.card.agent.flow.BusinessEditCallback
import app.card.agent.flow.BusinessEditFetchSuspend
import app.card.agent.flow.databind
import app.card.agent.flow.transferBusinessLoadCoroutine
import app.card.agent.flow.transferBusinessMessageCoroutine
import app.card.agent.flow.transferBusinessNotifyCoroutine
import app.card.agent.flow.transferBusinessRefreshCoroutine
import app.card.flow.TransferBusinessHolder
import app.network.download.ApiRequest
import app.card.agent.flow.TransferEditErrorCoroutine
import app.card.agent.flow.TransferEditSuccessCoroutine
import app.card.agent.flow.TransferEditSuccessHandler
import app.card.agent.flow.transferNextErrorLambda
import app.card.agent.flow.TransferNextFetchCoroutine
import app.card.agent.flow.TransferNextLoadingCoroutine
import app.card.agent.flow.transferNextSuccessLambda
import app.card.agent.flow.TransferNoDataSuspend
import app.card.agent.flow.TransferToastSuspend
import app.util.AppUtils
import app.image.ImageLoader
import app.network.httpRequest
import app.network.httpUpload
import app.util.visible
import app.util.SecurityUtil
import app.util.WatermarkUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.fendelix.open.card.OpenCardMainAgentUIF
import com.fendelix.open.card.R
import com.fendelix.open.card.TransferBusinessUIF
import com.fendelix.open.card.bean.BusinessB
import java.io.File
import app.util.gone

open class TransferBusinessAgentUIF : TransferBusinessUIF(), BusinessEditCallback {
    /**
     * Set only from a scan result that passes AppUtils.isInvalidNumber; it stays empty until then,
     * and checkInput blocks submission while it is blank.
     */
    var simCardNumber: String = ""

    /** The record being edited ("id"), the page and the form as the load handlers name them. */
    override val businessId: String get() = arguments?.getString("id").orEmpty()
    /**
     * Both this and uif return this page, so flow handlers reach the same instance by either name.
     */
    override val fragment: TransferBusinessAgentUIF get() = this
    override val uif: TransferBusinessAgentUIF get() = this

    override fun getContentLayout(): Int {
        return R.layout.uif_transfer_business_agent
    }

    /**
     * The parent's checks run first, so their toasts take priority; a blank SIM number is only
     * reported once they all pass.
     */
    override fun checkInput(): Boolean {
        if (!super.checkInput()) {
            return false
        }
        if (simCardNumber.isBlank()) {
            AppUtils.showToast(R.string.open_card_scan_sim_toast)
            return false
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Re-enabled on every result, including cancels and other request codes, because click
        // kind 2 disables the scan button before navigating.
        view?.findViewById<ImageView>(R.id.business_sim_scan)?.isEnabled = true
        if (data != null) {
            // 17 is the request code that click kind 2 passes to the scan route.
            if (requestCode == 17) {
                var phone = data.getStringExtra("result_string")
                // A missing extra becomes an empty string so the validity check gets a non-null
                // value; the field and its label change only when the check passes.
                if (phone == null) {
                    phone = ""
                }
                if (!AppUtils.isInvalidNumber(phone)) {
                    simCardNumber = phone
                    view?.findViewById<TextView>(R.id.business_sim_number)?.text = simCardNumber
                } else {
                    AppUtils.showToast(R.string.open_card_scan_no_num)
                }
            }
        }
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // Only request 98 with result -1 (the Activity RESULT_OK value) and a bundle is handled,
        // and only the first entry of "list" is used.
        if (requestCode == 98 && resultCode == -1 && data != null) {
            val list = data.getCharSequenceArrayList("list")
            if (list != null) {
                val sequence = list[0]
                if (sequence != null) {
                    photoPath = sequence.toString()
                    // Only pickedIndex 1, set by the SIM photo click, is shown: the file is
                    // watermarked in place at its path, then loaded into sim_img. Any other index
                    // still keeps the new photoPath.
                    when (pickedIndex) {
                        1 -> {
                            WatermarkUtil.addWatermark(photoPath!!)
                            val file = File(photoPath!!)
                            ImageLoader.loadFile(
                                this,
                                file,
                                requireView().findViewById<ImageView>(R.id.sim_img)
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Outside the agent app the switch button and its words are made visible and given click
        // kind 0; in the agent app they keep their layout state.
        if (!SecurityUtil.isAgentApp()) {
            view?.findViewById<ImageView>(R.id.no_sim_card)?.let { it1 ->
                it1.visible(
                    true
                )
            }
            view?.findViewById<View>(R.id.no_sim_card_word)?.visible(true)
            view?.findViewById<ImageView>(R.id.no_sim_card)
                ?.setOnClickListener(ActionClickListener(0, this))
        }
        requireView().findViewById<ImageView>(R.id.sim_img).setOnClickListener(ActionClickListener(1, this))
        requireView().findViewById<ImageView>(R.id.business_sim_scan)
            .setOnClickListener(ActionClickListener(2, this))
        // photoPath gets a non-null placeholder; postBusiness attaches the photo only when
        // File(photoPath).exists().
        photoPath = "兼容父类不能为空"
    }

    override fun loadBusiness(id: String) {
        // For an existing record, the service code block, the switch button and the scan button
        // are hidden before the fetch starts.
        requireView().findViewById<View>(R.id.include_service_code).visibility = View.GONE
        view?.findViewById<ImageView>(R.id.no_sim_card)?.let { it1 ->
            it1.gone(
                true
            )
        }
        requireView().findViewById<View>(R.id.business_sim_scan).visibility = View.GONE
        // The words of the two hidden buttons go with them.
        view?.findViewById<View>(R.id.no_sim_card_word)?.gone(true)
        requireView().findViewById<View>(R.id.business_sim_scan_word).visibility = View.GONE
        // Each stage of the request is bound to a handler built around this page; codes 101, 102
        // and 103 each get their own handler, apart from success and onError.
        lifecycleScope.httpRequest<BusinessB> {
            onStart = TransferBusinessEditLoadingSuspend(
                this@TransferBusinessAgentUIF
            )::invoke
            request = BusinessEditFetchSuspend(this@TransferBusinessAgentUIF)::invoke
            success = TransferEditSuccessHandler(this@TransferBusinessAgentUIF)::databind
            onCode101 = TransferToastSuspend(this@TransferBusinessAgentUIF)::databind
            onCode102 = TransferNoDataSuspend(this@TransferBusinessAgentUIF)::databind
            onCode103 = TransferEditSuccessCoroutine(this@TransferBusinessAgentUIF)::invoke
            onError = TransferEditErrorCoroutine(this@TransferBusinessAgentUIF)::invoke
        }
    }

    override fun postBusiness(recordId: String) {
        // Throws ClassCastException unless the parent fragment is an OpenCardMainAgentUIF.
        val parentUIF = getParentFragment() as OpenCardMainAgentUIF
        // Both objects carry this page, the parent and recordId: the callback drives the loading
        // stage, the holder handles success and codes 101 to 103.
        val callback = BusinessAgentCallback(this, parentUIF, recordId)
        val holder = TransferBusinessHolder(this, parentUIF, recordId)
        lifecycleScope.httpUpload<com.google.gson.JsonObject> {
            // This local extension returns the request's partList, so every addParam and addFile
            // below appends to the same multipart list in order.
            fun ApiRequest<*>.params() = partList
            AppUtils.addParam(this.params(), "act", "postBusiness")
            AppUtils.addParam(this.params(), "recordId", recordId)
            AppUtils.addParam(this.params(), "packageId", packageId)
            // The chinaVoice flag is sent as "1" or "0".
            AppUtils.addParam(this.params(), "chinaTone", if (chinaVoice) "1" else "0")
            AppUtils.addParam(this.params(), "business", getCheckedPackageIds())
            AppUtils.addParam(
                this.params(),
                "netOper",
                requireView().findViewById<TextView>(R.id.operator).getText().toString()
            )
            AppUtils.addParam(
                this.params(),
                "netCcid",
                requireView().findViewById<EditText>(R.id.ccid).getText().toString()
            )
            AppUtils.addParam(
                this.params(),
                "netPhone",
                requireView().findViewById<EditText>(R.id.phone).getText().toString()
            )
            AppUtils.addParam(this.params(), "serviceType", "2")
            var userOpenType: String? = null
            val bundle = parentUIF.getArguments()
            if (bundle != null) {
                userOpenType = bundle.getString("userOpenType")
            }
            // The parent's "userOpenType" argument wins when present. Otherwise, outside the agent
            // app, the value is "1" if the parent is in agent mode and "2" if not. In the agent
            // app without the argument it stays "0". Example: non-agent app, no argument, isAgent
            // false gives "2".
            var agentTypeFin = "0"
            if (userOpenType != null) {
                agentTypeFin = userOpenType
            } else if (!SecurityUtil.isAgentApp()) {
                agentTypeFin = if (parentUIF.isAgent) "1" else "2"
            }
            AppUtils.addParam(this.params(), "simCardType", agentTypeFin)
            AppUtils.addParam(this.params(), "answer", answer)
            val code =
                requireView().findViewById<EditText>(R.id.service_code).getText().toString()
            // kefuCode is sent only when the service code field holds non-blank text.
            if (!code.isBlank()) {
                AppUtils.addParam(this.params(), "kefuCode", code)
            }
            // With the init placeholder or a missing file, no netSimImg part is added.
            val img = File(photoPath)
            if (img.exists()) {
                AppUtils.addFile(this.params(), "netSimImg", img)
            }
            AppUtils.addParam(this.params(), "simCardNum", simCardNumber)
            // The callback only drives the loading stage; the fetch itself is built around this
            // page.
            onStart = TransferNextLoadingCoroutine(callback)::invoke
            request = TransferNextFetchCoroutine(this)::invoke
            success = { holder.transferBusinessRefreshCoroutine() }
            onCode101 = { holder.transferBusinessLoadCoroutine(it) }
            onCode102 = { holder.transferBusinessMessageCoroutine(it) }
            onCode103 = { holder.transferBusinessNotifyCoroutine(it) }
            // Code 104 and errors are handled by lambdas bound to the parent rather than to this
            // page.
            onCode104 = transferNextSuccessLambda(parentUIF)
            onError = transferNextErrorLambda(parentUIF)
        }
    }

    // kind: 0 = switch to the non-agent transfer page, 1 = pick the SIM photo, 2 = scan the SIM number
    private class ActionClickListener(private val kind: Int, private val target: Any) :
        View.OnClickListener {
        /**
         * target is typed Any and cast to TransferBusinessAgentUIF in each branch, so any other
         * target throws ClassCastException.
         */
        override fun onClick(view: View?) {
            when (kind) {
                0 -> {
                    val agent = target as TransferBusinessAgentUIF
                    val edit = agent.getParentFragment() as OpenCardMainAgentUIF
                    // An existing TransferBusinessUIF is reused by showing it and hiding the
                    // current fragments[0]; otherwise a new one is started. Either way it then
                    // becomes fragments[0], the parent leaves agent mode and its step labels
                    // refresh.
                    var uif = agent.findFragment(TransferBusinessUIF::class.java)
                    if (uif == null) {
                        uif = TransferBusinessUIF()
                        agent.start(uif)
                    } else {
                        edit.showHideFragment(uif, edit.fragments[0])
                    }
                    edit.fragments[0] = uif
                    edit.isAgent = false
                    (agent.getParentFragment() as OpenCardMainAgentUIF).updateStepLabels()
                }

                1 -> {
                    val agent = target as TransferBusinessAgentUIF
                    // These are set before the picker opens so that onFragmentResult sends the
                    // chosen photo to sim_img.
                    agent.sourceType = 1
                    agent.pickedIndex = 1
                    agent.showPicker(agent.getChildFragmentManager())
                }

                2 -> {
                    // The button stays disabled until onActivityResult re-enables it, which stops
                    // a second scan being launched while one is open.
                    view!!.isEnabled = false
                    val scan = ARouter.getInstance().build("/lib/scan/main")
                    scan.extras.putString("barCode", "barCode")
                    // Request code 17 matches the branch in onActivityResult that reads
                    // "result_string".
                    scan.navigation((target as TransferBusinessAgentUIF)._mActivity, 17)
                }

                else -> throw NullPointerException()
            }
        }
    }
}
