/*
 * Hosts a six-step card-opening wizard whose child fragments are built once from the arguments and
 * shown one at a time inside open_card_frame. currentStep indexes both the fragments array and the
 * step indicator views. showStep decides whether a jump is allowed, and moveToStep recolours the
 * indicators. Activity and fragment results go to the current step's fragment. Pressing back with
 * unsaved changes offers to write the person, address and video data to the first LitePal
 * PersonInfoB row before leaving; in the agent app, package data is requested once the enter
 * animation ends.
 */
package com.fendelix.open.card

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.lifecycleScope
import app.card.flow.AgentIdErrorCallback
import app.card.flow.AgentIdErrorLambda
import app.card.flow.AgentIdLoadContinuation
import app.card.flow.AgentIdLoadLambda
import app.card.flow.AgentIdMessageContinuation
import app.card.flow.AgentIdRequest
import app.card.flow.MainAgentIdLoadingStopper
import app.card.flow.MainAgentPackageLambda
import app.card.flow.runOpenCardAgentId
import app.card.flow.invoke

import com.fendelix.open.card.bean.PackageB
import com.fendelix.open.card.record.OpenCardRecordAgentUIF
import com.fendelix.open.card.record.OpenCardRecordUserUIF

import app.card.flow.OpenCardMainAgentInit
import app.util.getFunctionStatus
import app.util.toast
import app.dialog.TipDialog
import app.listener.OnViewClickListener
import app.network.httpRequest
import app.util.SecurityUtil
import app.util.visible as setVisible
import com.fendelix.open.card.agent.OpenCardBusinessAgentUIF
import com.fendelix.open.card.bean.PersonInfoB
import com.fenmerix.headbar.HeadBar
import com.fenmerix.ui.base.load.LoadHeadBarUIF
import me.yokeyword.fragmentation.SupportFragment
import org.litepal.LitePal

/**
 * Listens for clicks on the step indicators itself, so each indicator maps to a step index in
 * onClick.
 */
open class OpenCardMainAgentUIF : LoadHeadBarUIF(), View.OnClickListener {
    /**
     * Index of the step on screen, shared by fragments, stepViews and stepTextViews; moveToStep
     * changes it after recolouring the indicators.
     */
    var currentStep = INITIAL_STEP
    /**
     * The setter is renamed for the JVM because the explicit setUserId(String) below would
     * otherwise have the same JVM signature as the property setter.
     */
    @set:JvmName("assignUserId") var userId = ""
    /**
     * Picks the agent or user first-step fragment and the step labels used by updateStepLabels.
     */
    var isAgent: Boolean = false
    /**
     * While true, back presses are intercepted by the save prompt; resetStepState clears it.
     */
    var dataChanged: Boolean = false

    /**
     * Resolved on first access, so it must not be read before the view exists; if the view is null
     * then, every entry stays null and the later safe calls do nothing. Entry i is the indicator
     * for step i.
     */
    private val stepViews by lazy {
        arrayOf(
            view?.findViewById<TextView>(R.id.step1),
            view?.findViewById<TextView>(R.id.step2),
            view?.findViewById<TextView>(R.id.step3),
            view?.findViewById<TextView>(R.id.step4),
            view?.findViewById<TextView>(R.id.step5),
            view?.findViewById<TextView>(R.id.step6)
        )
    }

    private val stepTextViews by lazy {
        arrayOf(
            view?.findViewById<TextView>(R.id.step1_text),
            view?.findViewById<TextView>(R.id.step2_text),
            view?.findViewById<TextView>(R.id.step3_text),
            view?.findViewById<TextView>(R.id.step4_text),
            view?.findViewById<TextView>(R.id.step5_text),
            view?.findViewById<TextView>(R.id.step6_text)
        )
    }

    /**
     * Built on first access from the arguments present at that time, in a fixed order: first step,
     * person info, address, recording, signature, submit success. onBackPressedSupport depends on
     * the address fragment being at index 2 and the recording fragment at index 3.
     */
    val fragments by lazy { createStepFragments() }
    var defaultName = "姓名"

    override fun getContentLayout(): Int = R.layout.uif_open_card_main_agent
    /**
     * One dialog instance is reused across back presses; NONE skips lazy's synchronisation.
     */
    private val confirmDialog by lazy(LazyThreadSafetyMode.NONE) { TipDialog() }

    /**
     * The agent app gets only the title; otherwise a menu icon is added, and any click on the head
     * bar starts a new card whatever the index passed.
     */
    override fun initHeadBar(headBar: HeadBar) {
        if (!SecurityUtil.isAgentApp()) {
            headBar.setTitleAndMenu(getString(R.string.open_card_new_card), R.mipmap.ic_menu_online)
            headBar.onViewClickListener = object : OnViewClickListener {
                override fun onViewClick(i: Int, view: View) {
                    startNewCard()
                }
            }
        } else {
            headBar.setTitle(getString(R.string.open_card_new_card))
        }
    }

    override fun initView() {
        setSwipeBackEnable(false)
        view?.findViewById<TextView>(R.id.agent_id)?.visibility = View.GONE
        // In the agent app, agent mode is forced; otherwise userOpenType "1" or "3" selects agent
        // mode, any other value selects user mode, and a missing value keeps the current flag.
        isAgent = if (!SecurityUtil.isAgentApp()) {
            when (arguments?.getString("userOpenType")) {
                null -> isAgent
                "1", "3" -> true
                else -> false
            }
        } else {
            true
        }
        // The sixth indicator also gets the listener, but onClick has no case for it.
        stepViews.forEach { it?.setOnClickListener(this) }
    }

    /**
     * Agent mode or the agent app uses the business agent fragment, otherwise the user one; the
     * "id" argument is passed only when one was supplied.
     */
    open fun createFirstStepFragment(id: String?): SupportFragment {
        return when {
            SecurityUtil.isAgentApp() || isAgent ->
                if (id != null) OpenCardBusinessAgentUIF().apply {
                    arguments = Bundle().apply { putString("id", id) }
                } else OpenCardBusinessAgentUIF()
            id != null -> OpenCardBusinessUserUIF().apply {
                arguments = Bundle().apply { putString("id", id) }
            }
            else -> OpenCardBusinessUserUIF()
        }
    }

    /**
     * An "id" argument means an existing card: the id goes to the person info, recording,
     * signature and success fragments, and the success page also gets is_edit. Without an id, only
     * the person info fragment gets arguments. In both cases the address fragment gets none.
     */
    open fun createStepFragments(): Array<SupportFragment> {
        val id: String? = arguments?.getString("id")
        // as? yields null when "bean" is missing or not a PersonInfoB, and the bean is then left
        // out of the bundle.
        val bean: PersonInfoB? = arguments?.getSerializable("bean") as? PersonInfoB
        val firstStepFrag: SupportFragment = createFirstStepFragment(id)
        if (id != null) {
            val args = Bundle().apply { putString("id", id) }
            if (bean != null) args.putSerializable("bean", bean)
            return arrayOf(
                firstStepFrag,
                OpenCardPersonInfoUIF().apply {
                    arguments = args
                },
                OpenCardAddressInfoUIF(),
                OpenCardRecordingUIF().apply {
                    arguments = Bundle().apply { putString("id", id) }
                },
                OpenCardSignatureUIF().apply {
                    arguments = Bundle().apply { putString("id", id) }
                },
                OpenCardSubmitSuccessUIF().apply {
                    val successArgs = Bundle().apply {
                        putString("id", id)
                        putBoolean("is_edit", true)
                    }
                    arguments = successArgs
                }
            )
        } else {
            val newArgs = Bundle().apply {
                putString("id", "")
                if (bean != null) putSerializable("bean", bean)
            }
            return arrayOf(
                firstStepFrag,
                OpenCardPersonInfoUIF().apply {
                    arguments = newArgs
                },
                OpenCardAddressInfoUIF(),
                OpenCardRecordingUIF(),
                OpenCardSignatureUIF(),
                OpenCardSubmitSuccessUIF()
            )
        }
    }

    fun getToolbarTitle(): String = mHeadBar.toolbar.title.toString()

    /**
     * In user mode, step 3 is relabelled as the mailing address, group_step is hidden and the last
     * indicator shows 4; agent mode restores the label, the group and 6. The agent branch uses
     * requireView, which throws if the view is not created yet. The address fragment is then asked
     * to refresh for the mode if it has been added.
     */
    fun updateStepLabels() {
        if (!isAgent) {
            view?.findViewById<TextView>(R.id.step3_text)?.text = getString(R.string.mailing_address_title)
            view?.findViewById<Group>(R.id.group_step)?.setVisible(false)
            view?.findViewById<TextView>(R.id.step6)?.text = "4"
        } else {
            view?.findViewById<TextView>(R.id.step3_text)?.text = getString(R.string.open_card_step6)
            requireView().findViewById<Group>(R.id.group_step).visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.step6)?.text = "6"
        }
        val addressFragment = findChildFragment(OpenCardAddressInfoUIF::class.java)
        addressFragment?.updateViewsByMode()
    }

    /**
     * Explicit setter used instead of the renamed property setter.
     */
    fun setUserId(id: String) {
        userId = id
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reading fragments here builds the array if it was not built yet.
        fragments[currentStep].onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Returns true to consume the back press while a prompt is shown, and false to let the default
     * back handling run.
     */
    override fun onBackPressedSupport(): Boolean {
        if (dataChanged) {
            confirmDialog.configure(content = getString(R.string.open_card_is_save_person_data))
            confirmDialog.cancelTextColor = _mActivity.getColor(R.color.text999)
            confirmDialog.listener = object : TipDialog.Listener {
                override fun onConfirm(v: View) {
                    // Failures are toasted, so the address and video saves still run.
                    try {
                        findChildFragment(OpenCardPersonInfoUIF::class.java).saveToDb()
                    } catch (e: Exception) {
                        "保存个人资料出错${e.message}".toast()
                    }

                    (fragments[2] as? OpenCardAddressInfoUIF)?.let { fragment ->
                        if (fragment.lazyInitDone) {
                            // A failed query counts as no row, and then nothing is saved for the
                            // address.
                            val info = try {
                                LitePal.findFirst(PersonInfoB::class.java)
                            } catch (e: Exception) {
                                null
                            }
                            info?.apply {
                                province = fragment.requireView().findViewById<TextView>(R.id.province).text.toString()
                                city = fragment.requireView().findViewById<TextView>(R.id.city)
                                    .text.toString()
                                cap = fragment.requireView().findViewById<EditText>(R.id.zip_code)
                                    .text.toString()
                                street = fragment.requireView().findViewById<EditText>(R.id.street)
                                    .text.toString()
                                floor = fragment.requireView().findViewById<EditText>(R.id.address_number).text.toString()
                                storeNo = fragment.requireView().findViewById<EditText>(R.id.doorbell).text.toString()
                                // only a local image path is stored, not a remote URL
                                fragment.photoPath?.let { path ->
                                    if (!path.startsWith("http")) {
                                        postImg = path
                                    }
                                }
                                khPhone = fragment.requireView().findViewById<EditText>(R.id.phone).text
                                    .toString()
                                saveOrUpdate()
                            }
                        }
                    }

                    (fragments[3] as? OpenCardRecordingUIF)?.let { fragment ->
                        if (SecurityUtil.isAgentApp() && fragment.lazyInited && fragment.hasVideo) {
                            val info = try {
                                LitePal.findFirst(PersonInfoB::class.java)
                            } catch (e: Exception) {
                                null
                            }
                            info?.apply {
                                videoPath = fragment.videoFile!!.absolutePath
                                saveOrUpdate()
                            }
                        }
                    }
                    // Runs after the saves, so the wizard closes only once the data is written or
                    // the writes have failed.
                    pop()
                }

                // Cancel leaves without saving anything.
                override fun onCancel(v: View) {
                    pop()
                }
            }
            confirmDialog.showTip(childFragmentManager)
            return true
        }
        return false
    }

    /**
     * The keyboard is hidden first; tapping the current step or the sixth indicator does nothing.
     */
    override fun onClick(v: View) {
        hideSoftInput()
        when (v.id) {
            R.id.step1 -> if (currentStep != 0) showStep(0)
            R.id.step2 -> if (currentStep != 1) showStep(1)
            R.id.step3 -> if (currentStep != 2) showStep(2)
            R.id.step4 -> if (currentStep != 3) showStep(3)
            R.id.step5 -> if (currentStep != 4) showStep(4)
        }
    }

    /**
     * Going back is always allowed; skipping ahead by more than one step is refused; moving to the
     * next step requires validateInput to pass on the person info or address step, and other steps
     * always pass. Example: at step 1, tapping index 2 validates the person info, and tapping
     * index 4 is refused because 4 > 2. Nothing happens if the target is not yet a child fragment.
     */
    fun showStep(step: Int) {
        findChildFragment(fragments[step].javaClass)?.let {
            val shouldShow = when {
                step < currentStep -> true
                step > currentStep + 1 -> false
                else -> when (val currentFragment = fragments[currentStep]) {
                    is OpenCardPersonInfoUIF -> currentFragment.validateInput()
                    is OpenCardAddressInfoUIF -> currentFragment.validateInput()
                    else -> true
                }
            }
            if (shouldShow) {
                // Shows the target and hides the current fragment before currentStep is updated,
                // so the right fragment gets hidden.
                showHideFragment(it, fragments[currentStep])
                moveToStep(step)
            }
        }
    }

    /**
     * Reuses an existing child of the first step's class if one is already attached, otherwise
     * loads the fresh instance.
     */
    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        val firstFragment = findChildFragment(fragments[0].javaClass) ?: fragments[0]
        loadRootFragment(R.id.open_card_frame, firstFragment)
        if (SecurityUtil.isAgentApp()) {
            lifecycleScope.httpRequest<PackageB> { MainAgentPackageLambda(this@OpenCardMainAgentUIF)(this) }
        }
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        fragments[currentStep].onFragmentResult(requestCode, resultCode, data)
    }

    /**
     * Function 1 with status 1 starts the init request; any other non-null result shows its tips;
     * a null result does nothing.
     */
    fun startNewCard() {
        getFunctionStatus(1).let { result ->
            when {
                result?.status == 1 -> lifecycleScope.httpRequest(OpenCardMainAgentInit(this))
                result != null -> result.tips?.toast()
            }
        }
    }

    /**
     * The parameter shadows the property, so this.currentStep is the old step. Moving forward
     * colours indicators from the old step through the new one inclusive, and moving back greys
     * from the old step down to new + 1. Example: from 1 to 3, indices 1, 2 and 3 turn
     * theme-coloured; from 3 to 1, indices 3 and 2 turn grey and 1 stays highlighted.
     */
    fun moveToStep(currentStep: Int) {
        if (currentStep > this.currentStep) {
            var i = this.currentStep
            while (i <= currentStep) {
                stepViews[i].apply {
                    this?.setTextColor(Color.WHITE)
                    this?.setBackgroundResource(R.drawable.theme_round)
                }
                stepTextViews[i]?.setTextColor(_mActivity.getColor(R.color.theme))
                i++
            }
        }

        if (currentStep < this.currentStep) {
            var i = this.currentStep
            while (i >= currentStep + 1) {
                stepViews[i].apply {
                    this?.setTextColor(_mActivity.getColor(R.color.text666))
                    this?.setBackgroundResource(R.drawable.gray_round)
                }
                stepTextViews[i]?.setTextColor(_mActivity.getColor(R.color.text_A9))
                i--
            }
        }
        this.currentStep = currentStep
    }

    /**
     * Stops indicator taps and clears dataChanged so back no longer prompts. In the agent app it
     * also hides the signature reset and ok buttons and shows an empty, clickable touch tip, which
     * requires the signature fragment's view to exist.
     */
    fun resetStepState() {
        stepViews.forEach { it?.setOnClickListener(null) }
        if (SecurityUtil.isAgentApp()) {
            val signatureFragment = fragments.filterIsInstance<OpenCardSignatureUIF>().first()
            signatureFragment.let {
                it.requireView().findViewById<Button>(R.id.reset).visibility = View.GONE
                it.requireView().findViewById<Button>(R.id.ok).visibility = View.GONE
                it.requireView().findViewById<TextView>(R.id.touch_tip).apply {
                    visibility = View.VISIBLE
                    text = ""
                    isClickable = true
                }
            }
        }
        dataChanged = false
    }

    /** The agent's package (getPackageId), loaded by the agent app on entry. */
    var bean: PackageB? = null

    /** Once the agent's package is known, the agent's name (getAgentName) is shown over the steps. */
    fun showMainView() {
        // Every callback below is bound to the same owner, so the loading stop, success and
        // per-code handling (codes 101 to 104) all report to one place, with onError for failures.
        val owner = MainAgentPackageLambda(this)
        lifecycleScope.httpRequest<PackageB> {
            onStart = MainAgentIdLoadingStopper(owner)
            request = AgentIdRequest()::invoke
            success = AgentIdLoadContinuation(owner)::invoke
            onCode101 = AgentIdMessageContinuation(owner)::invoke
            onCode102 = AgentIdErrorLambda(owner)::invoke
            onCode103 = AgentIdLoadLambda(owner)::invoke
            onCode104 = { runOpenCardAgentId(owner, it) }
            onError = AgentIdErrorCallback(owner)
        }
    }


    /** Leaves the wizard for the records list (the agent's in the agent app). */
    fun obtainRecord() {
        // startWithPop starts the records fragment and removes this wizard from the back stack.
        startWithPop(if (SecurityUtil.isAgentApp()) OpenCardRecordAgentUIF() else OpenCardRecordUserUIF())
    }

    companion object {
        /**
         * Index of the first step in fragments and stepViews.
         */
        const val INITIAL_STEP = 0
    }

}
