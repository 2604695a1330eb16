/*
 * Runs the first, business step of a card change for a non-agent user. It checks the form, loads
 * an existing record when one is given, and uploads the filled form. loadPackages starts
 * loadBusiness only when the arguments carry "id". postBusiness reads the same views that
 * checkInput checks, plus hallId and answer from the base class. showAgentFragment swaps this step
 * for ChangeCardBusinessAgentUIF inside the parent's step array. The reason field is tied to
 * countryPicker: while the picker is null, each tap sends the flow config request instead of
 * opening a picker.
 */
package com.fendelix.open.card

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.card.flow.BusinessEditFetch
import app.card.flow.ChangeBusinessNextContinuation
import app.card.flow.ChangeCardBusinessNextCompletion
import app.card.flow.ActiveNextHolder
import app.card.flow.ChangeCardBusinessHolder
import app.card.flow.ChangeCardEditHolder
import app.card.flow.ChangeCardNextHolder
import app.card.flow.ChangeInfoBusinessHolder
import app.card.flow.runChangeCardBusinessNext
import app.card.flow.invoke
import app.card.flow.ChangeCardEditErrorContinuation
import app.card.flow.ChangeCardEditMessageContinuation
import app.card.flow.ChangeCardEditMessageSuspend
import app.card.flow.ChangeCardEditResume
import app.card.flow.ChangeCardEditStep
import app.card.flow.ChangeCardEditSuspend
import app.card.flow.ChangeCardFlowConfig
import app.card.flow.ChangeCardNextCallback
import app.card.flow.ChangeCardNextErrorHandler
import app.card.flow.ChangeCardNextLambda
import app.card.flow.ChangeCardNextMessageContinuation
import app.card.flow.ChangeCardNextToastCallback
import app.util.isFilled as hasText
import app.util.addParam as put
import app.util.toast as showToast
import app.util.visible
import app.network.httpRequest
import app.network.httpUpload
import com.bigkoo.pickerview.view.OptionsPickerView as PickerDialog
import com.fendelix.open.card.agent.ChangeCardBusinessAgentUIF
import com.fendelix.open.card.bean.BusinessB
import com.fendelix.open.card.bean.CountryB
import com.fendelix.open.card.R

open class ChangeCardBusinessUIF : OpenCardBusinessUserUIF(), ChangeCardEditHolder, ChangeCardBusinessHolder {

    /** This step, filled from the record it edits ("id"). */
    override val uif: ChangeCardBusinessUIF get() = this
    /**
     * Falls back to an empty string when there are no arguments or no "id" key, so holders built
     * from this fragment never get null.
     */
    override val businessId: String get() = arguments?.getString("id").orEmpty()

    override fun getContentLayout(): Int {
        return R.layout.uif_change_card_business
    }

    /**
     * Checks run in a fixed order and stop at the first failure. Only the agreement check shows a
     * toast; a missing shop, phone or reason returns false without a message.
     */
    override fun checkInput(): Boolean {

        val checkCardView: CheckBox? =
            requireView().findViewById<CheckBox>(R.id.check_agent_card)
        // The `== true` test treats a missing checkbox the same as an unchecked one, so the shop
        // is needed only when the box exists and is ticked.
        if (checkCardView?.isChecked == true) {
            val serviceShopView: TextView? =
                requireView().findViewById<TextView>(R.id.agent_shop)
            if (serviceShopView != null) {
                if (!serviceShopView.hasText()) {
                    return false
                }
            }
        }

        val agreementCheckView: CheckBox =
            requireView().findViewById<CheckBox>(R.id.agreement)
        if (!agreementCheckView.isChecked) {
            "请阅读并勾选《服务条款协议书》".showToast()
            return false
        }

        val phoneView = requireView().findViewById<EditText>(R.id.phone)
        if (!phoneView.hasText()) {
            return false
        }

        val causeTextView = requireView().findViewById<TextView>(R.id.cause_text)
        if (!causeTextView.hasText()) {
            return false
        }

        return true
    }

    /**
     * The parent must be an OpenCardMainAgentUIF, or the cast throws. An existing agent fragment
     * is reused. A new one gets an "id" argument only for a non-empty recordId: null or "" leaves
     * it with no arguments.
     */
    override fun showAgentFragment(recordId: String?) {
        val parent = parentFragment as OpenCardMainAgentUIF
        var agent = findFragment(ChangeCardBusinessAgentUIF::class.java)
        if (null == agent) {
            agent = ChangeCardBusinessAgentUIF().apply {
                recordId?.takeIf {
                    it.isNotEmpty()
                }?.let {
                    Bundle().apply { putString("id", it) }
                }?.let {
                    arguments = it
                }
            }
            start(agent)
        } else {
            // The old first step is still in fragments[0] here, so it is the one hidden. That is
            // why the array slot is overwritten only afterwards.
            parent.showHideFragment(agent, parent.fragments[0])
        }
        parent.fragments[0] = agent
        // isAgent makes the parent's createFirstStepFragment pick the agent fragment the next time
        // the steps are built.
        parent.isAgent = true
    }

    override fun getBusinessType(): String {
        // Matches the "serviceType" value of "3" that postBusiness sends.
        return "3"
    }

    override fun loadPackages() {
        // An "id" that is present but empty still reaches loadBusiness as "". Only a missing key
        // or missing arguments skips the load.
        arguments?.run {
            getString("id")
        }?.let {
            loadBusiness(it)
        }
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)

        val causeTextView = requireView().findViewById<TextView>(R.id.cause_text)
        // The soft keyboard is hidden first, so the picker or config request does not open under
        // the keyboard.
        causeTextView.setOnClickListener {
            hideSoftInput()
            if (null != countryPicker) {
                countryPicker?.show()
            } else {
                lifecycleScope.httpRequest(ChangeCardFlowConfig(this))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Shows the SIM card icon and label and hides the service code block before the request
     * starts, so the edit layout is set whatever the response is.
     */
    override fun loadBusiness(id: String) {
        val haveSimCard = requireView().findViewById<ImageView>(R.id.has_sim_card)
        haveSimCard?.visible(true)
        requireView().findViewById<View>(R.id.has_sim_card_word)?.visible(true)
        requireView().findViewById<View>(R.id.include_service_code).visibility = View.GONE
        lifecycleScope.httpRequest<BusinessB> {
            // One ActiveNextHolder is shared by the code 103 handler and the error handler. The
            // other handlers each wrap this fragment directly.
            val holder = ActiveNextHolder(this@ChangeCardBusinessUIF)
            onStart = ChangeCardEditResume(this@ChangeCardBusinessUIF)
            request = BusinessEditFetch(ChangeInfoBusinessHolder(this@ChangeCardBusinessUIF))::invoke
            success = ChangeCardEditStep(this@ChangeCardBusinessUIF)::invoke
            onCode101 = ChangeCardEditSuspend(this@ChangeCardBusinessUIF)
            onCode102 = ChangeCardEditMessageSuspend(this@ChangeCardBusinessUIF)
            onCode103 = ChangeCardEditMessageContinuation(holder)
            onError = ChangeCardEditErrorContinuation(holder)
        }
    }

    override fun postBusiness(recordId: String) {
        // The parent is cast when this method is called, before the upload block, so a wrong host
        // fails before any parameters are built.
        val parent = parentFragment as OpenCardMainAgentUIF
        lifecycleScope.httpUpload<com.google.gson.JsonObject> {
            val params = partList
            params.put("act", "postBusiness")
            params.put("recordId", recordId)

            params.put("mendPhone", requireView().findViewById<EditText>(R.id.phone).text.toString())
            params.put("mendReason", requireView().findViewById<TextView>(R.id.cause_text).text.toString())

            // Matches getBusinessType.
            params.put("serviceType", "3")
            val checkCardView: CheckBox =
                    requireView().findViewById<CheckBox>(R.id.check_agent_card)
            // Example: ticked box gives simCardType "4" plus hallId; unticked gives simCardType
            // "2" and sends no hallId at all.
            if (checkCardView.isChecked) {
                params.put("simCardType", "4")
                params.put("hallId", hallId)
            } else {
                params.put("simCardType", "2")
            }
            params.put("answer", answer)

            // A service code of only spaces counts as blank, so "kefuCode" is left out of the
            // upload entirely rather than sent empty.
            requireView().findViewById<EditText>(R.id.service_code).text.toString().takeIf {
                it.isNotBlank()
            }?.let {
                params.put("kefuCode", it)
            }

            // The start, request, success, 101 and 102 handlers work through the record-bound
            // holder. The 103, 104 and error handlers work through the holder that also knows the
            // parent flow.
            val holder = ChangeInfoBusinessHolder(this@ChangeCardBusinessUIF, recordId)
            val next = ChangeCardNextHolder(this@ChangeCardBusinessUIF, parent)
            onStart = ChangeCardBusinessNextCompletion(holder)::invoke
            request = ChangeBusinessNextContinuation(this)::invoke
            success = { runChangeCardBusinessNext(holder, it) }
            onCode101 = ChangeCardNextLambda(holder)::invoke
            onCode102 = ChangeCardNextMessageContinuation(holder)::invoke
            onCode103 = ChangeCardNextCallback(next)
            onCode104 = ChangeCardNextToastCallback(next)
            onError = ChangeCardNextErrorHandler(next)::invoke
        }
    }

    companion object {
        const val REQUEST_CODE = 0
    }

    /**
     * Null until assigned from outside this class; the reason field's click listener checks it to
     * choose between showing the picker and requesting config.
     */
    var countryPicker: PickerDialog<CountryB>? = null

}
