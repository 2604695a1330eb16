/*
 * Drives the package and service step of a card-opening flow: it loads the package list or, given
 * a record id, an existing business record, lets the user pick an agent shop and a package, tick
 * the agreement and optional Chinese voice, then moves on or submits. State entered by the user
 * (packageId, chinaVoice, hallId, answer and the checked flags on packages) is filled in by
 * onFragmentResult, loadBusiness and the click listeners, and read later by checkInput,
 * getCheckedPackageIds and postBusiness. Step navigation always goes through the parent fragment,
 * cast to OpenCardMainAgentUIF, whose fragments list holds one fragment per step: index 1 is
 * person info, index 4 is cast to the signature step, and the last is the success page.
 * onLazyInitView wires the listeners and starts the first package load.
 */
package com.fendelix.open.card

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope

import app.card.flow.AgentShopListHolder
import app.card.flow.BusinessListContinuation
import app.card.flow.BusinessTypeListLambda
import app.card.flow.BusinessUserHolder
import app.card.flow.DismissDialogListener
import app.card.flow.OpenCardBusinessUserRequest
import app.card.flow.OpenCardSimCardClickListener
import app.card.api.OpenCardApi
import app.network.NetworkConfig
import app.network.RetrofitHolder
import app.util.addParam as add
import app.util.getSimIccids
import app.util.isFilled
import app.util.toast as showAppToast
import app.net.bean.ListBean
import app.network.httpRequest
import app.network.httpUpload
import app.util.SecurityUtil
import app.util.SpHelper
import app.util.visible as setVisible

import com.fendelix.open.card.agent.OpenCardBusinessAgentUIF
import com.fendelix.open.card.bean.BusinessB
import com.fendelix.open.card.bean.PackageB
import com.fendelix.photo.BasePhotoUIF
import com.fendelix.web.H5OpenCardPackageUIF
import com.fenmerix.headbar.HeadBar

import kotlinx.android.synthetic.main.uif_open_card_business_user.*

import me.yokeyword.fragmentation.SupportFragment

open class OpenCardBusinessUserUIF : BasePhotoUIF() {

    override fun getContentLayout(): Int {
        return R.layout.uif_open_card_business_user
    }

    /**
     * Delegates start to the parent fragment, so new pages are pushed by the parent container
     * rather than by this child, and returns true to mark the start as handled.
     */
    override fun interceptStart(uif: SupportFragment): Boolean {
        (parentFragment as SupportFragment).start(uif)
        return true
    }

    override fun initHeadBar(headBar: HeadBar) {
        // Hides the whole container that holds the head bar, not just the bar itself.
        val topBar = headBar.parent as ViewGroup
        topBar.visibility = View.GONE
    }

    override fun initView() {
        // Gives focus to the root view so that no input field holds it when the page opens;
        // adjust-resize then shrinks the window while the keyboard is up.
        mViewGroup.isFocusable = true
        mViewGroup.isFocusableInTouchMode = true
        mViewGroup.requestFocus()
        _mActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        setSwipeBackEnable(false)

        if (!SecurityUtil.isAgentApp()) {
            // Outside the agent app, and only under a parent other than ChangeInfoMainUIF, the
            // has-SIM control switches to the agent form; the listener's hard cast expects the
            // parent to be OpenCardMainAgentUIF.
            if (parentFragment !is ChangeInfoMainUIF) {
                (parentFragment as? OpenCardMainAgentUIF)?.updateStepLabels()
                has_sim_card?.setOnClickListener {
                    showAgentFragment(null)
                    (parentFragment as OpenCardMainAgentUIF).updateStepLabels()
                }
            }
        } else {
            has_sim_card?.setVisible(true)
            view?.findViewById<View>(R.id.has_sim_card_word)?.setVisible(true)
        }
        // The service code row is visible only outside the agent app; loadBusiness hides it again
        // when an existing record is shown.
        include_service_code.visibility = if (!SecurityUtil.isAgentApp()) View.VISIBLE else View.GONE
    }


    /**
     * An agent shop is required only while the agent-card switch is on, and that failure returns
     * false with no toast. The agreement check comes next and shows a toast. The package field
     * must be filled last.
     */
    open fun checkInput(): Boolean {
        val checkAgentCard = check_agent_card
        if (checkAgentCard != null && checkAgentCard.isChecked) {
            val agentShop = agent_shop
            if (agentShop != null && !agentShop.isFilled()) return false
        }
        val checkBox = agreement
        if (!checkBox.isChecked) {
            "请阅读并勾选《服务条款协议书》".showAppToast()
            return false
        }
        return business_package.isFilled()
    }

    /**
     * Joins the ids of packages flagged "1" with commas and no trailing comma, e.g. ids 3, 5, 8
     * flagged "1", "0", "1" give "3,8"; it returns "" when packages is null or nothing is checked.
     */
    fun getCheckedPackageIds(): String {
        val builder = StringBuilder()
        packages?.forEachIndexed { index, data ->
            if (data.checked == "1") {
                if (builder.isNotEmpty()) {
                    builder.append(",")
                }
                builder.append(data.id)
            }
        }
        return builder.toString()
    }

    override fun loadReload(view: View?) {
        // With the initial loadMode of -1 nothing is reloaded; mode 1 needs an "id" argument,
        // otherwise it also does nothing.
        when (loadMode) {
            0 -> {
                loadPackages()
            }

            1 -> {
                val id = arguments?.getString("id")
                if (id != null) {
                    loadBusiness(id)
                }
            }
        }
    }


    /**
     * Reuses an agent fragment already in the stack by showing it over step 0, or starts a new one
     * that gets an "id" argument only when recordId is non-empty. Either way it replaces step slot
     * 0 in the parent with the agent fragment and sets isAgent, so later navigation to step 0
     * lands on the agent form.
     */
    open fun showAgentFragment(recordId: String?) {
        val parent = parentFragment as OpenCardMainAgentUIF
        val frag = findFragment(OpenCardBusinessAgentUIF::class.java).let {
            if (it == null) {
                val agentUIF = if (recordId.isNullOrEmpty()) {
                    OpenCardBusinessAgentUIF()
                } else {
                    val bundle = Bundle().apply { putString("id", recordId) }
                    OpenCardBusinessAgentUIF().apply {
                        arguments = bundle
                    }
                }
                start(agentUIF)
                agentUIF
            } else {
                parent.showHideFragment(it, parent.fragments[0])
                it
            }
        }
        parent.fragments[0] = frag
        parent.isAgent = true
    }

    /**
     * Resets the parent's step state first. If no success page is in the stack yet, the parent's
     * last step fragment is started; otherwise the existing one is shown in place of the current
     * step's fragment.
     */
    fun showSubmitSuccess(parentUIF: OpenCardMainAgentUIF, recordId: String) {
        parentUIF.resetStepState()
        val fragment = findFragment(OpenCardSubmitSuccessUIF::class.java)
        val successUIF = if (fragment == null) {
            (parentUIF.fragments.last() as OpenCardSubmitSuccessUIF)
                .also { start(it) }
        } else {
            parentUIF.showHideFragment(fragment, parentUIF.fragments[parentUIF.currentStep])
            fragment
        }
        if (SecurityUtil.isAgentApp()) {
            // In the agent app the signature file held by the step-4 fragment is deleted once the
            // submission succeeds.
            val signatureUIF = parentUIF.fragments[4] as? OpenCardSignatureUIF
            if (signatureUIF != null) {
                signatureUIF.signatureFile?.delete()
            }
        }

        // Adds to any existing arguments instead of replacing them; "type" comes from
        // getBusinessType, which subclasses may override.
        val bundle = successUIF.arguments ?: Bundle()
        bundle.putString("id", recordId)
        bundle.putString("type", getBusinessType())
        successUIF.arguments = bundle

        parentUIF.moveToStep(parentUIF.fragments.lastIndex)
    }

    open fun loadPackages() {
        // The success result is handled by BusinessListContinuation. Code 101 shows the no-data
        // view, code 102 clears the load views and toasts the message, and an error records mode 0
        // so loadReload retries this list.
        lifecycleScope.httpRequest<ListBean<PackageB>> {
            onStart = {
                loading(true)
            }
            request = {
                BusinessTypeListLambda()()
            }
            onUnknownCode = {
                loadRemoveAll()
            }
            success = BusinessListContinuation(BusinessUserHolder(this@OpenCardBusinessUserUIF))::invoke
            onCode101 = {
                loadNoData(0, it)
            }
            onCode102 = {
                loadRemoveAll(); it.showAppToast()
            }
            onError = {
                loadMode = 0
                loadError(it.message)
            }
        }
    }

    open fun loadBusiness(id: String) {
        // Viewing an existing record hides the service code row and always shows the has-SIM
        // controls, whatever the app type.
        include_service_code.visibility = View.GONE
        has_sim_card?.setVisible(true)
        view?.findViewById<View>(R.id.has_sim_card_word)?.setVisible(true)
        lifecycleScope.httpRequest<BusinessB> {
            onStart = {
                loading(true)
            }
            request = {
                RetrofitHolder.retrofit.create(OpenCardApi::class.java).getBusiness("getBusiness", id)
            }
            onUnknownCode = {
                loadRemoveAll()
            }
            // A hallId of 0 means no agent shop, which leaves the switch off and hallId unchanged.
            // Packages are only marked when the list has already loaded. They are matched exactly
            // against the comma-split ids, so business "3,8" checks package "3" but not "13", and
            // this never clears an existing check.
            success = { val resp = it.ydBody; loadRemoveAll()
                check_agent_card.isChecked = resp.hallId != 0; if (resp.hallId != 0) hallId = resp.hallId.toString()
                agent_shop.text = resp.hallName
                packageId = resp.packageId
                business_package.text = resp.packageName
                chinaVoice = resp.chinaTone == "1"
                china_voice.visibility = if (chinaVoice) View.VISIBLE else View.GONE

                packages?.forEach { packageB ->
                    if (resp.business.split(",").contains(packageB.id)) {
                        packageB.checked = "1"
                    }
                }
            }
            onCode101 = {
                loadNoData(0, it)
            }
            onCode102 = {
                loadRemoveAll(); it.showAppToast()
            }
            // Recording mode 1 makes loadReload fetch this record again by the same "id" argument.
            onError = {
                loadMode = 1
                loadError(it.message)
            }
        }
    }

    open fun postBusiness(recordId: String) {
        val uif = parentFragment as OpenCardMainAgentUIF
        lifecycleScope.httpUpload<com.google.gson.JsonObject> {
            // Fields go into the multipart part list before the request runs; the chinaTone and
            // business values come from the current screen state.
            val params = partList
            params.add("act", "postBusiness")
            params.add("recordId", recordId)
            params.add("packageId", packageId)
            params.add("chinaTone", if (chinaVoice) "1" else "0")
            params.add("business", getCheckedPackageIds())
            params.add("serviceType", "1")

            val agentSwitch = check_agent_card
            // With the agent switch on, simCardType "4" is sent together with hallId; otherwise
            // simCardType "2" is sent without a hall.
            if (agentSwitch.isChecked) {
                params.add("simCardType", "4")
                params.add("hallId", hallId)
            } else {
                params.add("simCardType", "2")
            }

            params.add("answer", answer)
            val serviceCode: String = service_code.text.toString()
            // kefuCode is sent only when the service code is not blank.
            if (!serviceCode.isBlank()) {
                params.add("kefuCode", serviceCode)
            }

            // The next button is disabled at start; among the handlers set here, only onCode103
            // turns it back on.
            onStart = {
                next.isEnabled = false
            }
            request = OpenCardBusinessUserRequest(this)::invoke
            onCode103 = {
                next.isEnabled = true
            }
            onCode104 = {
                hideSoftInput()
            }
            success = {
                showSubmitSuccess(uif, recordId)
            }
            // Codes 101 and onError toast their message only when it is non-empty, while code 102
            // always toasts.
            onCode101 = {
                if (it?.isNotEmpty() == true) {
                    it.showAppToast()
                }
            }
            onCode102 = {
                it.showAppToast()
            }
            onError = { val msg = it.message
                if (!msg.isNullOrEmpty()) {
                    msg.showAppToast()
                }
            }
        }
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        when {
            // Request 23 passes a "bean" to the person-info step by adding it to that fragment's
            // arguments. It starts fragments[1] if no person-info page is in the stack, otherwise
            // shows the existing one, then moves to step 1; a missing bean does nothing.
            requestCode == 23 && resultCode == Activity.RESULT_OK -> {
                val bean = data?.getSerializable("bean")
                if (bean != null) {
                    val uif = findFragment(OpenCardPersonInfoUIF::class.java)
                    val parent = parentFragment as OpenCardMainAgentUIF
                    if (uif == null) {
                        val personUIF = parent.fragments[1]
                        val bundle = personUIF.arguments ?: Bundle()
                        bundle.putSerializable("bean", bean)
                        personUIF.arguments = bundle
                        start(personUIF)
                    } else {
                        val bundle = uif.arguments ?: Bundle()
                        bundle.putSerializable("bean", bean)
                        uif.arguments = bundle
                        parent.showHideFragment(uif, parent.fragments[parent.currentStep])
                    }
                    parent.moveToStep(1)
                }
            }

            // Request 27 is the package page started by listener kind 1. A missing id becomes ""
            // and a missing flag false, and the voice label shows the returned "cost" or, failing
            // that, the default string.
            requestCode == 27 && resultCode == Activity.RESULT_OK -> {
                business_package.apply {
                    text = data?.getString("text")
                }
                packageId = data?.getString("id") ?: ""
                chinaVoice = data?.getBoolean("check_china_voice") ?: false
                china_voice.apply {
                    visibility = if (chinaVoice) View.VISIBLE else View.GONE
                }.text = data?.getString("cost") ?: getString(R.string.open_card_china_voice)
            }

            // Request 19 is the agreement page; it stores the returned "options" as answer ("" if
            // absent) and only ever ticks the agreement box, never unticks it.
            requestCode == 19 && resultCode == Activity.RESULT_OK && data != null -> {
                answer = data.getString("options", "")
                val checkBox = agreement
                if (checkBox != null && !checkBox.isChecked) {
                    checkBox.isChecked = true
                }
            }
        }
    }

    /**
     * Read by postBusiness as chinaTone "1" or "0"; set from the package result or a loaded
     * record.
     */
    var chinaVoice: Boolean = false
    /**
     * Package list whose checked flags drive getCheckedPackageIds; this class only reads and flags
     * it, and it stays null until something else assigns it.
     */
    var packages: List<PackageB>? = null
    /**
     * Assigned from a loaded record or from request 27; postBusiness reads it.
     */
    lateinit var packageId: String

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)

        val checkAgentCard = check_agent_card
        // The agent group, including the shop field, is shown only while the switch is on.
        checkAgentCard?.setOnCheckedChangeListener { buttonView, isChecked ->
            agent_group.visibility = if (isChecked) View.VISIBLE else View.GONE
        }

        // All three click targets share ActionClickListener, told apart by kind: 0 for the shop, 1
        // for the package, 2 for next.
        agent_shop?.setOnClickListener(ActionClickListener(0, this))

        business_package?.setOnClickListener(
            ActionClickListener(
                1,
                this
            )
        )
        next.setOnClickListener(ActionClickListener(2, this))

        loadPackages()

        val agreement = SpannableStringBuilder("我已阅读并同意").apply {
            // Tapping the agreement title opens the agreement page through the parent with request
            // 19; the URL carries the language value from SpHelper.
            val clickSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    (parentFragment as SupportFragment).startForResult(
                        OpenCardAgreementUIF().apply {
                            arguments = Bundle().apply {
                                putString(
                                    "url",
                                    "${NetworkConfig.url}html/businessRule.php?language=${SpHelper.getYspValue()}"
                                )
                            }
                        },
                        19
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Draws the span in the paint's link color without the default underline.
                    ds.color = ds.linkColor
                    ds.isUnderlineText = false
                }
            }

            append("《服务条款协议书》", clickSpan, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        agreement_text.apply {
            text = agreement
            // LinkMovementMethod is needed for the ClickableSpan to receive taps at all.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    // Which load loadReload retries: 0 = package list, 1 = business record
    var loadMode = -1
    /**
     * If set, tapping the shop field just shows this picker; while it is null, each tap issues the
     * request built by AgentShopListHolder.
     */
    var packageAdapter: com.bigkoo.pickerview.view.OptionsPickerView<PackageB>? = null
    /**
     * Starts at 0, so the first tap on next always passes the debounce.
     */
    var lastClickTime = 0L
    var hallId = ""
    /**
     * Default answer sent by postBusiness unless request 19 returns other options.
     */
    var answer = "1,1,1"
    open fun getBusinessType(): String {
        return "1"
    }

    /**
     * target is typed Any and cast to OpenCardBusinessUserUIF in each branch.
     */
    private class ActionClickListener(
        private val kind: Int,
        private val target: Any
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            when (kind) {

                // agent_shop
                0 -> {
                    val frag = target as OpenCardBusinessUserUIF

                    val adapter = frag.packageAdapter
                    if (adapter != null) {
                        adapter.show()
                    } else {
                        frag.lifecycleScope.httpRequest(AgentShopListHolder(frag))
                    }
                }

                // business_package
                1 -> {
                    val frag = target as OpenCardBusinessUserUIF

                    frag.hideSoftInput()

                    val packageUIF = H5OpenCardPackageUIF()
                    // The agent app and the regular app load different package list pages; the
                    // result comes back as request 27.
                    val url = if (SecurityUtil.isAgentApp()) {
                        "www/packagesList/cardIndexGM.html"
                    } else {
                        "www/packagesList/cardIndex.html"
                    }
                    packageUIF.arguments = bundleOf(
                        "title" to (target as OpenCardBusinessUserUIF).getString(
                            R.string.open_card_select_package
                        ),
                        "url" to url
                    )
                    (frag.getParentFragment() as SupportFragment).startForResult(packageUIF, 27)
                }

                // next
                2 -> {
                    val frag = target as OpenCardBusinessUserUIF

                    val now = System.currentTimeMillis()
                    val uif = frag

                    // ignore taps within 800 ms of the last accepted one
                    if (now - uif.lastClickTime >= 800L) {
                        uif.lastClickTime = now
                        val checkPass = uif.checkInput()
                        if (checkPass) {
                            val uif = frag
                            val parent = uif.parentFragment as OpenCardMainAgentUIF
                            val f = uif.findFragment(OpenCardPersonInfoUIF::class.java)
                            if (f == null) {
                                // Goes to the person-info step: it starts fragments[1] when none
                                // is in the stack, otherwise shows the existing one, and then
                                // moves to step 1.
                                uif.start(parent.fragments[1])
                            } else {
                                parent.showHideFragment(f, parent.fragments[parent.currentStep])
                            }
                            parent.moveToStep(1)
                        }
                    }
                }
            }
        }
    }

    /**
     * Used only for the cancel button of the first has-SIM dialog.
     */
    private object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    fun showHasSimDialog() {
        AlertDialog.Builder(_mActivity)
            .setMessage(R.string.open_card_iccid_has_sim_tip)
            .setCancelable(false)
            .setPositiveButton(R.string.dialog_ok) { dialog: DialogInterface, which: Int ->
                dialog.dismiss()

                // ICCIDs are read only after the user confirms the first dialog; both dialogs can
                // be closed only through their buttons.
                val iccids = getSimIccids(_mActivity)
                val builder = AlertDialog.Builder(_mActivity)
                    .setCancelable(false)
                // With no ICCIDs the dialog offers only cancel. Otherwise the SIM 1 button is
                // always added and SIM 2 only with two or more ICCIDs, each passing its index and
                // the list to OpenCardSimCardClickListener.
                if (iccids.isEmpty()) {
                    builder.setMessage(R.string.open_card_iccid_get_error)
                        .setNegativeButton(
                            R.string.dialog_cancel,
                            DismissDialogListener
                        )
                } else {
                    builder.setMessage(R.string.open_card_iccid_select_sim)
                        .setNeutralButton(
                            R.string.dialog_cancel,
                            DismissDialogListener
                        )
                        .setNegativeButton(R.string.open_card_sim_card1, OpenCardSimCardClickListener(0, this, iccids))
                    if (iccids.size > 1) {
                        builder.setPositiveButton(R.string.open_card_sim_card2, OpenCardSimCardClickListener(1, this, iccids))
                    }
                }
                builder.show()
            }
            .setNegativeButton(R.string.dialog_cancel, DismissClickListener)
            .show()
    }


}
