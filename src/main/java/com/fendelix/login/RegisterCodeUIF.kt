/*
 * Shows the SMS code step of registration: it reads the phone number from the fragment arguments,
 * asks for a code as soon as the view is set up, and lets the user type, clear and submit the
 * code. verifyCode and requestSmsCode each start one httpRequest in lifecycleScope. They hand this
 * fragment to every start, request, result-code and error handler, so those handlers reach phone,
 * registerCode and the views through the context properties. A text watcher keeps the clear icon
 * and its word in step with the input. A back press either leaves at once or asks for
 * confirmation, depending on exitTipShown.
 */
package com.fendelix.login

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import app.dialog.TipDialog
import app.login.ChangeCardNextCallback
import app.login.CheckCodeRequest
import app.login.CodeFetchRequest
import app.login.CodeRequestAlertHandler
import app.login.CodeRequestErrorHandler
import app.login.CodeRequestLoadingReset
import app.login.CodeRequestMessageHandler
import app.login.CodeRequestNavigation
import app.login.CodeRequestOpenHandler
import app.login.CodeRequestToastHandler
import app.login.GetCodeDialogCoroutine
import app.login.GetCodeErrorCoroutine
import app.login.GetCodeResultCoroutine
import app.login.GetCodeSuccessCoroutine
import app.login.GetCodeToastCoroutine
import app.login.OpenCardBusinessOwner
import app.login.RegisterCodeErrorHandler
import app.login.RegisterCodeRequestContext
import app.login.RegisterCodeLoadingHandler
import app.network.httpRequest
import com.fenmerix.headbar.HeadBar
import com.fenmerix.ui.base.load.LoadHeadBarUIF
import app.util.AppUtils

/**
 * 验证码界面
 */
open class RegisterCodeUIF : LoadHeadBarUIF(), TextWatcher, RegisterCodeRequestContext, ChangeCardNextCallback, OpenCardBusinessOwner {

    override fun getContentLayout(): Int = R.layout.uif_register_code

    /**
     * All four overrides return this same fragment, so a handler that takes this class as its
     * context gets the same instance whichever property it reads.
     */
    override val owner: RegisterCodeUIF get() = this
    override val registerCodeUif: RegisterCodeUIF get() = this
    override val ui: RegisterCodeUIF get() = this
    override val fragment: RegisterCodeUIF get() = this

    //电话号码
    var phone: String = ""

    var actType = "codeRegister"

    open fun bindClicks() {
        // The index given to each listener picks its action: 0 verifies the typed code, 1 asks for
        // a new SMS code, and 2 clears the input.
        requireView().findViewById<View>(R.id.register_next).setOnClickListener(RegisterCodeClickListener(0, this@RegisterCodeUIF))
        requireView().findViewById<View>(R.id.register_get_code).setOnClickListener(RegisterCodeClickListener(1, this@RegisterCodeUIF))
        requireView().findViewById<View>(R.id.register_clear).setOnClickListener(RegisterCodeClickListener(2, this@RegisterCodeUIF))
    }

    /**
     * Holds a strong reference to the fragment it was created for. Any index other than 0, 1 or 2
     * makes a click do nothing.
     */
    private class RegisterCodeClickListener(private val index: Int, private val owner: RegisterCodeUIF) : View.OnClickListener {
        override fun onClick(p0: View?) {
            when (index) {
                0 -> {
                    owner?.verifyCode()
                }
                1 -> {
                    owner?.requestSmsCode()
                }
                2->{
                    // Setting empty text fires onTextChanged with an empty sequence, which hides
                    // the clear icon and its word again.
                    owner.requireView().findViewById<EditText>(R.id.register_code).setText("")
                }
            }
        }
    }

    /**
     * Returns without a request when AppUtils.isFilled rejects the field. Otherwise the typed code
     * is stored in registerCode before the request starts, so it is already set when any handler
     * given this fragment runs.
     */
    open fun verifyCode(){
        val text = requireView().findViewById<EditText>(R.id.register_code)
        if (!AppUtils.isFilled(text)) {
            return
        }
        registerCode = text.text.toString()

        // Some handlers are passed as ::invoke function references and others as objects, but each
        // one is built around this fragment. The request runs in the fragment's lifecycleScope, so
        // it is cancelled when that scope ends.
        this.lifecycleScope.httpRequest {
            onStart = RegisterCodeLoadingHandler(this@RegisterCodeUIF)::invoke
            request = CheckCodeRequest(this@RegisterCodeUIF)::invoke

            success = CodeRequestNavigation(this@RegisterCodeUIF)
            onCode101 = CodeRequestMessageHandler(this@RegisterCodeUIF)
            onCode102 = CodeRequestOpenHandler(this@RegisterCodeUIF)

            onCode103 = CodeRequestAlertHandler(this@RegisterCodeUIF)
            onCode104 = CodeRequestToastHandler(this@RegisterCodeUIF)
            onError = CodeRequestErrorHandler(this@RegisterCodeUIF)
        }
    }

    //验证码
    var registerCode =""

    /**
     * Sends no input check of its own and can be called again. initView calls it once, and every
     * tap on the get-code button calls it again.
     */
    open fun requestSmsCode(){
        this.lifecycleScope.httpRequest {
            onStart = CodeRequestLoadingReset(this@RegisterCodeUIF)
            request = CodeFetchRequest(this@RegisterCodeUIF)

            success = GetCodeSuccessCoroutine(this@RegisterCodeUIF)
            onCode101 = GetCodeResultCoroutine(this@RegisterCodeUIF)
            onCode102 = GetCodeDialogCoroutine(this@RegisterCodeUIF)

            onCode103 = GetCodeToastCoroutine(this@RegisterCodeUIF)
            onCode104 = GetCodeErrorCoroutine(this@RegisterCodeUIF)
            onError = RegisterCodeErrorHandler(this@RegisterCodeUIF)
        }
    }

    override fun initHeadBar(headBar: HeadBar) {
        headBar.setTitle(getString(R.string.code_title))
    }

    override fun initView() {
        setSwipeBackEnable(false)
        // phone keeps its default empty string when no "phone" argument was passed.
        arguments?.getString("phone")?.let {
            phone = it
        }

        // The first code request starts before the click listeners and the text watcher are set
        // up.
        requestSmsCode()
        bindClicks()

        val clear = requireView().findViewById<ImageView>(R.id.register_clear)
        // The field starts empty, so the clear icon starts hidden. The text watcher attached below
        // takes over its visibility from then on.
        clear.visibility = View.INVISIBLE
        val registerCode = requireView().findViewById<EditText>(R.id.register_code)
        registerCode.addTextChangedListener(this)
        registerCode.requestFocus()
    }

    override fun afterTextChanged(p0: Editable?) {

    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    /**
     * Typing "1" shows the clear icon, and deleting it again hides the icon. The word view is then
     * given the icon's new visibility, so the two always match.
     */
    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        if (p0 == null || p0.isEmpty()) {
            val clear = requireView().findViewById<ImageView>(R.id.register_clear)
            clear.visibility = View.INVISIBLE
        } else {
            val clear = requireView().findViewById<ImageView>(R.id.register_clear)
            clear.visibility = View.VISIBLE
        }
        // The clear icon's word shows and hides with it.
        requireView().findViewById<View>(R.id.register_clear_word).visibility =
            requireView().findViewById<View>(R.id.register_clear).visibility
    }

    //为 true 时返回需先弹出退出确认框
    var exitTipShown = false

    /**
     * The dialog is created on the first back press while exitTipShown is true and is reused
     * afterwards. NONE means no locking, so it is only touched from the main thread here.
     */
    val exitDialog: TipDialog by lazy(LazyThreadSafetyMode.NONE) {
        TipDialog()
    }

    /**
     * Always returns true, so the back press is handled here in both cases. The listener is
     * replaced on every press, and only confirming pops the fragment.
     */
    override fun onBackPressedSupport(): Boolean {
        if (!exitTipShown) {
            pop()
        } else {
            exitDialog.configure(content = getString(R.string.code_exit_tip))
            exitDialog.listener = object : TipDialog.Listener {
                override fun onConfirm(view: View) {
                    pop()
                }

                override fun onCancel(view: View) {
                }
            }
            exitDialog.showTip(childFragmentManager)
        }
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
