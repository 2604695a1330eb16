/*
 * Agent version of the change-card business page. It adds a SIM number field filled by a barcode
 * scan, rejects input when that field is blank, and submits the business as a multipart upload
 * with extra fields. Outside the agent app it also shows a "no SIM card" switch that swaps the
 * parent's first page to the plain ChangeCardBusinessUIF. The scan button in onLazyInitView and
 * onActivityResult form a pair: the click disables the button and uses request code 17, and the
 * result re-enables the button and reads the number.
 */
package com.fendelix.open.card.agent

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.util.SecurityUtil
import app.network.httpRequest
import app.network.httpUpload
import com.alibaba.android.arouter.launcher.ARouter
import com.fendelix.open.card.ChangeCardBusinessUIF
import com.fendelix.open.card.OpenCardMainAgentUIF
import com.fendelix.open.card.R
import com.fendelix.open.card.bean.BusinessB
import kotlinx.android.synthetic.main.uif_change_card_business_agent.*
import app.util.gone
import app.util.visible
import app.util.AppUtils
import app.card.agent.flow.ChangeCardNextCallback
import app.card.agent.flow.ChangeCardNextClearSuspend
import app.card.agent.flow.ChangeCardNextErrorHandler
import app.card.agent.flow.ChangeCardNextMessageSuspend
import app.card.agent.flow.ChangeCardNextToastSuspend
import app.card.agent.flow.changeCardFetchBusinessCoroutine
import app.card.agent.flow.changeCardFillCoroutine
import app.card.agent.flow.changeCardLoadingCoroutine
import app.card.agent.flow.changeCardMessageCoroutine
import app.card.agent.flow.changeCardNoDataCoroutine
import app.card.agent.flow.changeEditErrorLambda
import app.card.agent.flow.changeEditSuccessLambda
import app.card.agent.flow.changeNextLoadingOffLambda
import app.card.agent.flow.changeNextMessageLambda
import app.card.agent.flow.changeNextRequestLambda
import app.card.agent.flow.changeNextSuccessLambda

class ChangeCardBusinessAgentUIF : ChangeCardBusinessUIF() {

    override fun getContentLayout(): Int {
        return R.layout.uif_change_card_business_agent
    }

    override fun initView() {
        // Shown only outside the agent app. A click reuses an existing ChangeCardBusinessUIF via
        // showHideFragment, or starts a new one, and stores it as the parent's fragments[0] so
        // later swaps hide the right page. It then clears isAgent, which later drives simCardType,
        // and refreshes the step labels.
        if (!SecurityUtil.isAgentApp()) {
            no_sim_card?.visible(true)
            view?.findViewById<View>(R.id.no_sim_card_word)?.visible(true)
            no_sim_card?.setOnClickListener {
                (parentFragment as OpenCardMainAgentUIF).let {
                    var mainUIF = findFragment(ChangeCardBusinessUIF::class.java)
                    if (mainUIF == null) {
                        mainUIF = ChangeCardBusinessUIF()
                        start(mainUIF)
                    } else {
                        it.showHideFragment(mainUIF, it.fragments[0])
                    }
                    it.fragments[0] = mainUIF
                    it.isAgent = false
                    (parentFragment as OpenCardMainAgentUIF).updateStepLabels()
                }
            }
        }
        super.initView()
    }

    override fun checkInput(): Boolean {
        // The parent's checks run first and short-circuit. The SIM number is checked only after
        // they pass, and an empty or whitespace-only number fails with a scan toast.
        val checkInput = super.checkInput()
        if (!checkInput) {
            return false
        }
        var simCardNumber = business_sim_number
        if (simCardNumber.text.toString().isBlank()) {
            AppUtils.showToast(R.string.open_card_scan_sim_toast)
            return false
        }
        return true
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs for every result, whatever the request code, so the button disabled by the scan
        // click is never left disabled.
        business_sim_scan.isEnabled = true
        // 17 is the request code of the SIM card scan started in onLazyInitView
        if (data != null && requestCode == 17) {
            val result: String? = data.getStringExtra("result_string")
            // An invalid scan leaves the field unchanged and only shows a toast.
            if (!AppUtils.isInvalidNumber(result)) {
                result.let {
                    business_sim_number?.text = result
                }
            } else {
                AppUtils.showToast(R.string.open_card_scan_no_num)
            }
        }
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        business_sim_scan.setOnClickListener {
            // Disabled before navigating so a second tap cannot open the scanner again while it is
            // open.
            it.isEnabled = false
            ARouter.getInstance().build("/lib/scan/main")
                .withString("barCode", "barCode")
                .navigation(_mActivity, 17)
        }
    }

    override fun loadBusiness(id: String) {
        include_service_code.visibility = View.GONE
        no_sim_card?.gone(true)
        business_sim_scan.visibility = View.GONE
        // The words of the two hidden buttons go with them.
        view?.findViewById<View>(R.id.no_sim_card_word)?.gone(true)
        view?.findViewById<View>(R.id.business_sim_scan_word)?.visibility = View.GONE
        // Fetches the business data in the lifecycle scope, so the request is tied to this
        // fragment's lifecycle. Success fills the form, and codes 101 to 103 and errors each go to
        // their own handler.
        lifecycleScope.httpRequest<BusinessB> {
            onStart = { changeCardLoadingCoroutine() }
            request = { changeCardFetchBusinessCoroutine() }
            success = { changeCardFillCoroutine(it) }
            onCode101 = { changeCardMessageCoroutine(it) }
            onCode102 = { changeCardNoDataCoroutine(it) }
            onCode103 = changeEditSuccessLambda()
            onError = changeEditErrorLambda()
        }
    }

    override fun postBusiness(recordId: String) {
        (parentFragment as OpenCardMainAgentUIF).let { parent ->
            lifecycleScope.httpUpload<com.google.gson.JsonObject> {
                val params = partList
                // One callback object shared by the code 102 to 104 and error handlers below.
                val next = ChangeCardNextCallback(this@ChangeCardBusinessAgentUIF, parent)
                AppUtils.addParam(params, "act", "postBusiness")
                AppUtils.addParam(params, "recordId", recordId)
                AppUtils.addParam(params, "simCardNum", business_sim_number.text.toString())
                AppUtils.addParam(params, "mendPhone", phone.text.toString())
                AppUtils.addParam(params, "mendReason", cause_text.text.toString())
                AppUtils.addParam(params, "serviceType", "3")
                // An explicit "userOpenType" argument on the parent wins. Otherwise the agent app
                // sends "0", a parent still marked agent sends "1", and everything else sends "2".
                // For example, after the no-SIM switch set isAgent to false in a non-agent app,
                // the value is "2".
                val simCardType = parent.arguments?.getString("userOpenType")
                    ?: if (SecurityUtil.isAgentApp()) "0" else (if (parent.isAgent) "1" else "2")
                AppUtils.addParam(params, "simCardType", simCardType)
                AppUtils.addParam(params, "answer", answer)
                val serviceCode = service_code.text.toString()
                // kefuCode is sent only when the service code field is non-blank, so an empty
                // field adds no part.
                if (serviceCode.isNotBlank()) {
                    AppUtils.addParam(params, "kefuCode", serviceCode)
                }
                onStart = changeNextLoadingOffLambda(parent)
                request = changeNextRequestLambda(this)
                success = changeNextSuccessLambda(parent, recordId)
                onCode101 = changeNextMessageLambda(parent)
                onCode102 = ChangeCardNextClearSuspend(next)::invoke
                onCode103 = ChangeCardNextMessageSuspend(next)::invoke
                onCode104 = ChangeCardNextToastSuspend(next)::invoke
                onError = ChangeCardNextErrorHandler(next)::invoke
            }
        }
    }

    /**
     * Same value as the serviceType part sent in postBusiness.
     */
    override fun getBusinessType(): String {
        return "3";
    }
}
