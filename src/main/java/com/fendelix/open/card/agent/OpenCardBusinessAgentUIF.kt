/*
 * Adds a scanned SIM card number to the inherited business form, checks it before submission and
 * sends the form as a multipart upload. The scan button starts the scan screen through
 * OpenCardBusinessClickAction with request code 17. onActivityResult stores the returned number in
 * simCardNumber, which checkInput and postBusiness then read. Editing an existing record first
 * hides the SIM and service-code controls, then fetches through handler objects that each get this
 * fragment. postBusiness needs the parent fragment to be an OpenCardMainAgentUIF.
 */
package com.fendelix.open.card.agent

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.util.SecurityUtil
import com.fendelix.open.card.OpenCardBusinessUserUIF
import com.fendelix.open.card.OpenCardMainAgentUIF
import com.fendelix.open.card.R
import com.fendelix.open.card.bean.BusinessB
import app.network.httpRequest
import app.network.httpUpload
import app.util.visible
import app.util.AppUtils
import app.util.gone
import app.card.agent.flow.BusinessAgentCallback
import app.card.agent.flow.BusinessEditCallback
import app.card.agent.flow.BusinessEditFetchSuspend
import app.card.agent.flow.BusinessEditLoadingSuspend
import app.card.agent.flow.OpenCardEditSuccessHandler
import app.card.agent.flow.OpenCardErrorToastSuspend
import app.card.agent.flow.OpenCardLoadErrorSuspend
import app.card.agent.flow.OpenCardNextErrorCoroutine
import app.card.agent.flow.OpenCardNextFetchCoroutine
import app.card.agent.flow.OpenCardNextLoadingCoroutine
import app.card.agent.flow.OpenCardNextResultCoroutine
import app.card.agent.flow.OpenCardNoDataSuspend
import app.card.agent.flow.OpenCardToastSuspend
import app.card.agent.flow.databind
import app.card.agent.flow.openCardErrorCoroutine
import app.card.agent.flow.openCardExceptionCoroutine
import app.card.agent.flow.openCardMessageCoroutine
import app.card.agent.flow.openCardTipCoroutine
import app.card.flow.OpenCardBusinessHolder

class OpenCardBusinessAgentUIF : OpenCardBusinessUserUIF(), BusinessEditCallback {
    /**
     * Starts empty, so checkInput rejects the form until a valid scan result sets it.
     */
    var simCardNumber = ""

    /** The record being edited ("id"), the page and the form as the load handlers name them. */
    override val businessId: String get() = arguments?.getString("id").orEmpty()
    /**
     * The handler objects reach this fragment through either property; both return the same
     * instance.
     */
    override val fragment: OpenCardBusinessAgentUIF get() = this
    override val uif: OpenCardBusinessAgentUIF get() = this

    override fun getContentLayout() = R.layout.uif_open_card_business_agent

    /**
     * Checks run in order and stop at the first failure, each with its own toast: missing SIM
     * number, then the unchecked agreement box, then the package field.
     */
    override fun checkInput(): Boolean {
        if (simCardNumber.isEmpty()) {
            AppUtils.showToast(R.string.open_card_scan_sim_toast)
            return false
        }
        if (!requireView().findViewById<CheckBox>(R.id.agreement).isChecked) {
            AppUtils.showToast("请阅读并勾选《服务条款协议书》")
            return false
        }
        // When the view is gone, view?. passes null, and the result then depends on isFilled.
        return AppUtils.isFilled(view?.findViewById<TextView>(R.id.business_package))
    }

    override fun onActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // The scan button is enabled again on every result, whatever the request code, because
        // click kind 1 disabled it before launching the scan.
        val main_imageView = requireView().findViewById<ImageView>(R.id.business_sim_scan)
        main_imageView.setEnabled(true)
        when (requestCode) {
            // 17 is the request code that OpenCardBusinessClickAction kind 1 passes to navigation.
            17 -> {
                if (data != null) {
                    // A missing extra becomes "" and is judged by isInvalidNumber; a null intent
                    // leaves the stored number and label unchanged.
                    val result = data.getStringExtra("result_string") ?: ""
                    if (AppUtils.isInvalidNumber(result)) {
                        AppUtils.showToast(R.string.open_card_scan_no_num)
                    } else {
                        // The field and the label get the same value, so postBusiness sends the
                        // number the user sees.
                        simCardNumber = result
                        view?.findViewById<TextView>(R.id.business_sim_number)?.text = simCardNumber
                    }
                }
            }
        }
    }

    /**
     * Outside the agent app, the no-SIM icon and its caption are shown and the icon switches to
     * the user flow (kind 0); in the agent app they keep their layout visibility. The scan button
     * gets kind 1 in both cases.
     */
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        if (!SecurityUtil.isAgentApp()) {
            val no_sim_card = R.id.no_sim_card
            view?.findViewById<ImageView>(no_sim_card)?.let { it.visible(true) }
            view?.findViewById<View>(R.id.no_sim_card_word)?.visible(true)
            view?.findViewById<ImageView>(no_sim_card)
                ?.setOnClickListener(OpenCardBusinessClickAction(0, this@OpenCardBusinessAgentUIF))
        }
        requireView().findViewById<ImageView>(R.id.business_sim_scan)
            .setOnClickListener(OpenCardBusinessClickAction(1, this@OpenCardBusinessAgentUIF))
    }


    /**
     * Hides the service-code block and both SIM buttons with their captions before fetching, so
     * none of them can be used in edit mode. The id argument is not passed on; each handler gets
     * only this fragment.
     */
    override fun loadBusiness(id: String) {
        requireView().findViewById<View>(R.id.include_service_code)
            .setVisibility(View.GONE)
        view?.findViewById<ImageView>(R.id.no_sim_card)?.let { it.gone(true) }
        requireView().findViewById<ImageView>(R.id.business_sim_scan).setVisibility(View.GONE)
        // The words of the two hidden buttons go with them.
        view?.findViewById<View>(R.id.no_sim_card_word)?.gone(true)
        requireView().findViewById<View>(R.id.business_sim_scan_word).setVisibility(View.GONE)
        // Each outcome has its own handler: start, fetch, success, result codes 101 to 103, and
        // errors.
        lifecycleScope.httpRequest<BusinessB> {
            onStart = BusinessEditLoadingSuspend(this@OpenCardBusinessAgentUIF)::invoke
            request = BusinessEditFetchSuspend(this@OpenCardBusinessAgentUIF)::invoke
            success = OpenCardEditSuccessHandler(this@OpenCardBusinessAgentUIF)::databind
            onCode101 = OpenCardNoDataSuspend(this@OpenCardBusinessAgentUIF)::databind
            onCode102 = OpenCardToastSuspend(this@OpenCardBusinessAgentUIF)::databind
            onCode103 = OpenCardErrorToastSuspend(this@OpenCardBusinessAgentUIF)::databind
            onError = OpenCardLoadErrorSuspend(this@OpenCardBusinessAgentUIF)::databind
        }
    }

    /**
     * The cast throws if another fragment hosts this one. The callback handles start, success and
     * code 101; the holder handles codes 102 to 104 and errors.
     */
    override fun postBusiness(recordId: String) {
        val parentUIF = parentFragment as OpenCardMainAgentUIF
        val callback = BusinessAgentCallback(this, parentUIF, recordId)
        val holder = OpenCardBusinessHolder(this, parentUIF)
        lifecycleScope.httpUpload<com.google.gson.JsonObject> {
            // params() is a local shorthand for the builder's partList, so every addParam adds to
            // the same multipart list.
            fun params() = partList
            AppUtils.addParam(params(), "act", "postBusiness")
            AppUtils.addParam(params(), "recordId", recordId)
            AppUtils.addParam(params(), "packageId", packageId)
            AppUtils.addParam(params(), "chinaTone", if (chinaVoice) "1" else "0")
            AppUtils.addParam(params(), "business", getCheckedPackageIds())
            AppUtils.addParam(params(), "simCardNum", simCardNumber)
            AppUtils.addParam(params(), "serviceType", "1")
            // A "userOpenType" argument on the parent wins when present. Otherwise the agent app
            // sends "0", and other builds send "1" or "2" by parentUIF.isAgent. For example, after
            // click kind 0 sets isAgent false, the result is "2".
            val simCardType = parentUIF.arguments?.getString("userOpenType")
                ?: if (SecurityUtil.isAgentApp()) {
                    "0"
                } else {
                    if (parentUIF.isAgent) "1" else "2"
                }
            AppUtils.addParam(params(), "simCardType", simCardType)
            AppUtils.addParam(params(), "answer", answer)
            // kefuCode is added only when the service code has non-whitespace text; otherwise the
            // part is left out.
            requireView().findViewById<EditText>(R.id.service_code).text.toString().takeIf { it.isNotBlank() }
                ?.let {
                    AppUtils.addParam(params(), "kefuCode", it)
                }
            onStart = OpenCardNextLoadingCoroutine(callback)::invoke
            // This fetch handler gets the upload builder (this inside the block), not the
            // fragment.
            request = OpenCardNextFetchCoroutine(this)::invoke
            success = OpenCardNextResultCoroutine(callback)::invoke
            onCode101 = OpenCardNextErrorCoroutine(callback)::invoke
            onCode102 = { holder.openCardErrorCoroutine(it) }
            onCode103 = { holder.openCardMessageCoroutine(it) }
            onCode104 = { holder.openCardTipCoroutine(it) }
            onError = { holder.openCardExceptionCoroutine(it) }
        }
    }

    companion object {
        @kotlin.jvm.JvmField
        val DEFAULT_INDEX = 0
    }
}
