/*
 * Shows the password step of registration. It takes phone and code from the fragment arguments and
 * shows two password fields with show/hide eye icons. On next, the fields are checked and an
 * optional invitation code is confirmed before submitting. passwordVisible holds the state the
 * next eye tap will apply, and setPasswordVisible both applies a state and flips that flag.
 * submitRegister writes the request fields into params and then starts an httpRequest whose
 * handlers all get this fragment as their RegisterPwdRequestContext.
 */
package com.fendelix.login

import android.content.DialogInterface
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.util.SecurityUtil
import app.login.RegisterPwdErrorHandler
import app.login.RegisterPwdErrorHandler2 as RegisterPwdFailureHandler
import app.login.RegisterPwdLoadingBlock
import app.login.RegisterPwdMessageHandler
import app.login.RegisterPwdRequestContext
import app.login.RegisterPwdRequestBlock
import app.login.RegisterPwdResultHandler
import app.login.RegisterPwdSuccessHandler
import app.login.RegisterPwdToastHandler
import app.network.httpRequest
import com.fenmerix.headbar.HeadBar
import com.fenmerix.ui.base.load.LoadHeadBarUIF
import app.util.AppUtils
import java.util.HashMap

open class RegisterPWDUiF : LoadHeadBarUIF(), RegisterPwdRequestContext {

    override fun getContentLayout(): Int = R.layout.uif_register_pwd

    override val owner: RegisterPWDUiF get() = this
    override val fragment: RegisterPWDUiF get() = this
    /**
     * Starts as an empty map and is replaced in submitRegister before each request starts.
     * Handlers reach it through the request context.
     */
    override var params: Map<String, String> = emptyMap()

    //下次点击眼睛图标时要设置的密码可见状态
    var passwordVisible = false
    //电话号码
    var phone: String = ""
    //验证码
    var code: String = ""

    override fun initHeadBar(headBar: HeadBar) {
        headBar.setTitle(getString(R.string.pwd_title))
    }

    override fun initView() {
        arguments?.getString("phone")?.let {
            phone = it
        }

        arguments?.getString("code")?.let {
            code = it
        }

        // Starts with both fields hidden. This also sets passwordVisible to true, so the first eye
        // tap reveals them.
        setPasswordVisible(false)
        requireView().findViewById<EditText>(R.id.register_pwd0).requestFocus()
        // Both eye icons get the same action, so either one toggles both fields together.
        val imgClickListener = PasswordVisibilityClickListener(0, this@RegisterPWDUiF)
        requireView().findViewById<ImageView>(R.id.register_img0).setOnClickListener(imgClickListener)
        requireView().findViewById<ImageView>(R.id.register_img1).setOnClickListener(PasswordVisibilityClickListener(1, this@RegisterPWDUiF))
        requireView().findViewById<Button>(R.id.register_next).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Checks run in this order: both fields filled, both at least 6 characters,
                // neither field all digits with 9 or fewer characters, then both equal. For
                // example, "abc12" fails the length check. "12345678" (8 digits) gets the pwd_len9
                // toast, while "1234567890" (10 digits) passes the digit check.
                if (
                    !AppUtils.isFilled(requireView().findViewById<EditText>(R.id.register_pwd0))
                ) return
                if (
                   !AppUtils.isFilled(requireView().findViewById<EditText>(R.id.register_pwd1))
                ){
                    return
                }
                if (requireView().findViewById<EditText>(R.id.register_pwd0).length() < 6
                    || requireView().findViewById<EditText>(R.id.register_pwd1).length() < 6){
                    AppUtils.showToast(getString(R.string.pwd_len6))
                    return
                }

                if (requireView().findViewById<EditText>(R.id.register_pwd0).length() <= 9
                    && AppUtils.isAllDigits(requireView().findViewById<EditText>(R.id.register_pwd0).text)){
                    AppUtils.showToast(getString(R.string.pwd_len9))
                    return
                }
                if (requireView().findViewById<EditText>(R.id.register_pwd1).length() <= 9
                    && AppUtils.isAllDigits(requireView().findViewById<EditText>(R.id.register_pwd1).text)){
                    AppUtils.showToast(getString(R.string.pwd_len9))
                    return
                }
                val pwd = requireView().findViewById<EditText>(R.id.register_pwd0).text.toString()
                val again = requireView().findViewById<EditText>(R.id.register_pwd1).text.toString()
                if (pwd != again){
                    AppUtils.showToast(getString(R.string.pwd_again_error))
                    return
                }
                // The keyboard is hidden only once every check has passed. p0 is the clicked
                // button.
                AppUtils.hideKeyboard(p0!!)
                // The invitation code is trimmed, so a field holding only spaces counts as empty
                // and skips the dialog.
                val shareCode = requireView().findViewById<EditText>(R.id.invitation_code).text.toString().trim()
                // Outside the agent app, a non-empty invitation code needs confirming in a dialog
                // that cannot be cancelled by back or outside taps. OK dismisses it and submits,
                // while Cancel only dismisses it. With no code, or in the agent app, the form is
                // submitted at once.
                if (!SecurityUtil.isAgentApp() && shareCode.isNotEmpty()) {
                    AlertDialog.Builder(_mActivity).apply {
                        setCancelable(false)
                        // The trimmed invitation code is put into the share_code_tip template for
                        // the user to confirm.
                        setMessage(String.format(getString(R.string.share_code_tip), shareCode))
                        setPositiveButton(R.string.dialog_ok, DialogInterface.OnClickListener { dialog, which ->
                            dialog?.dismiss()
                            submitRegister()
                        })
                        setNegativeButton(R.string.dialog_cancel, DismissClickListener)
                    }.show()
                } else {
                    submitRegister()
                }
            }
        })
        // In the agent app the invitation field is hidden, and the isAgentApp check above also
        // skips the dialog there.
        if (SecurityUtil.isAgentApp()) {
            requireView().findViewById<EditText>(R.id.invitation_code).visibility = View.GONE
        }
    }

    // Named apart from the setter of passwordVisible on the JVM.
    @JvmName("applyPasswordVisible")
    fun setPasswordVisible(visible: Boolean){
        // Applies one state to both fields and both icons together. The selected state and tint of
        // the icons follow the visible flag.
        requireView().findViewById<ImageView>(R.id.register_img0).isSelected = visible
        requireView().findViewById<ImageView>(R.id.register_img1).isSelected = visible
        val color = if (visible) {
            // A visible-password variation shows the characters, and the plain password variation
            // masks them.
            requireView().findViewById<EditText>(R.id.register_pwd0).inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            requireView().findViewById<EditText>(R.id.register_pwd1).inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            _mActivity!!.getColor(R.color.theme)
        } else {
            requireView().findViewById<EditText>(R.id.register_pwd0).inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            requireView().findViewById<EditText>(R.id.register_pwd1).inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            _mActivity!!.getColor(R.color.img_def)
        }
        requireView().findViewById<ImageView>(R.id.register_img0).setColorFilter(color)
        requireView().findViewById<ImageView>(R.id.register_img1).setColorFilter(color)
        // Places the cursor after the last character of each field once its input type has
        // changed.
        requireView().findViewById<EditText>(R.id.register_pwd0).setSelection(requireView().findViewById<EditText>(R.id.register_pwd0).text.length)
        requireView().findViewById<EditText>(R.id.register_pwd1).setSelection(requireView().findViewById<EditText>(R.id.register_pwd1).text.length)
        // The key listener is installed again on every call, after the input type, so typed
        // characters stay limited to those listed in the pwd_input string.
        requireView().findViewById<EditText>(R.id.register_pwd0).keyListener =
            DigitsKeyListener.getInstance(getString(R.string.pwd_input))
        requireView().findViewById<EditText>(R.id.register_pwd1).keyListener =
            DigitsKeyListener.getInstance(getString(R.string.pwd_input))

        // Stores the opposite of what was just applied. After setPasswordVisible(false) the flag
        // is true, so the next tap calls setPasswordVisible(true), which sets it back to false.
        passwordVisible = !visible
    }

    /**
     * Indexes 0 and 1 do the same thing, and any other index makes a click do nothing.
     */
    private class PasswordVisibilityClickListener(private val index: Int, private val owner: RegisterPWDUiF) : View.OnClickListener {
        override fun onClick(p0: View?) {
            when(index){
                0 ->{
                    owner?.setPasswordVisible(owner.passwordVisible)
                }
                1 ->{
                    owner?.setPasswordVisible(owner.passwordVisible)
                }
            }

        }
    }

    /**
     * Only reached after the click checks pass, so pwd0 already equals pwd1 and one of them is
     * enough. The new map is assigned to params before the request starts, so every handler built
     * below sees it.
     */
    open fun submitRegister() {
        val args: MutableMap<String, String> = HashMap()
        args["act"] = "register"
        args["account"] = phone
        args["code"] = code
        args["password"] = requireView().findViewById<EditText>(R.id.register_pwd0).text.toString()
        params = args

        this.lifecycleScope.httpRequest {
            onStart = RegisterPwdLoadingBlock(this@RegisterPWDUiF)
            request = RegisterPwdRequestBlock(this@RegisterPWDUiF)

            success = RegisterPwdSuccessHandler(this@RegisterPWDUiF)
            onCode101 = RegisterPwdErrorHandler(this@RegisterPWDUiF)
            onCode102 = RegisterPwdResultHandler(this@RegisterPWDUiF)::invoke

            onCode103 = RegisterPwdToastHandler(this@RegisterPWDUiF)::invoke
            onCode104 = RegisterPwdMessageHandler(this@RegisterPWDUiF)::invoke
            onError = RegisterPwdFailureHandler(this@RegisterPWDUiF)::invoke
        }
    }

    /**
     * A single shared listener that only dismisses the dialog. As the Cancel action, it leaves the
     * form unsubmitted.
     */
    private object DismissClickListener: DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


}
