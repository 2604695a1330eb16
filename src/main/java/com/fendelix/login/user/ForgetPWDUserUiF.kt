/*
 * Runs a password-reset screen. It fills the phone field with the stored value after passing it
 * through JsonCrypto.decrypt, lets the user show or hide both new-password fields together, and
 * checks the form before starting either of two lifecycle-scoped HTTP requests. validateInput
 * gates both buttons, and only the final step requires the code field. setPasswordVisible is the
 * one place that changes the password fields' input type, icon tint and key listener, and it
 * records the result in passwordHidden, which both eye icons read to toggle. Back navigation asks
 * for confirmation only while showExitTip is true.
 */
package com.fendelix.login.user

import android.text.InputType
import android.text.method.DigitsKeyListener
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.util.hideKeyboard
import app.util.isFilled
import app.util.isPhoneNumber
import app.util.showToast
import app.login.coroutines.ForgetPwdRequestConfig
import app.login.coroutines.ForgetPwdRequestConfigurer
import app.dialog2.JsonCrypto
import app.dialog.TipDialog
import app.network.httpRequest
import app.util.YSPUtil as SharedPrefs
import app.util.AppUtils
import com.fendelix.login.R
import com.fenmerix.headbar.HeadBar
import com.fenmerix.ui.base.load.LoadHeadBarUIF

class ForgetPWDUserUiF : LoadHeadBarUIF() {
    /**
     * Created lazily, so the dialog is only built the first time back is pressed while showExitTip
     * is true.
     */
    private val dialog: TipDialog by lazy { TipDialog() }
    /**
     * Mirrors the last call to setPasswordVisible and is true while the fields are masked; both
     * eye icons pass it back in, so each tap flips the state.
     */
    var passwordHidden = false
    var showExitTip = false

    override fun getContentLayout(): Int = R.layout.uif_forget_pwd_user

    /**
     * Checks run in order, and the first failing one decides the result. An invalid phone or an
     * empty required field fails with no message, while length, all-digit and mismatch failures
     * show a toast. Example: "12345678" in both fields passes the length check (8 ≥ 6), but it has
     * at most 9 characters and only digits, so the pwd_len9 toast shows and false is returned;
     * "1234567890" gets past that branch.
     */
    private fun validateInput(requireCode: Boolean): Boolean {
        return when {
            !requireView().findViewById<EditText>(R.id.forget_phone).text.isPhoneNumber() -> false

            // The code field is checked only when requireCode is true, so the get-code button can
            // validate the phone and passwords before any code exists.
            !((requireView().findViewById<EditText>(R.id.forget_pwd0)).isFilled()) ||
            !((requireView().findViewById<EditText>(R.id.forget_pwd1)).isFilled()) ||
            (requireCode && !((requireView().findViewById<EditText>(R.id.forget_code)).isFilled())
                        ) -> false

            requireView().findViewById<EditText>(R.id.forget_pwd0).length() < 6
                    || requireView().findViewById<EditText>(R.id.forget_pwd1).length() < 6 -> {
                showToast(R.string.pwd_len6); false
            }
            // A password is rejected here only when it has at most 9 characters and is made of
            // digits alone. A short password with any non-digit, or a digit-only one of 10 or more
            // characters, passes.
            requireView().findViewById<EditText>(R.id.forget_pwd0).let { it.length() <= 9 && AppUtils.isAllDigits(it.text) }
                    || requireView().findViewById<EditText>(R.id.forget_pwd1).let { it.length() <= 9 && AppUtils.isAllDigits(it.text) } -> {
                showToast(R.string.pwd_len9); false
            }
            // Compared as plain strings after the checks above, so the mismatch toast only appears
            // once both fields are otherwise acceptable.
            requireView().findViewById<EditText>(R.id.forget_pwd0).text.toString() !=
                    requireView().findViewById<EditText>(R.id.forget_pwd1).text.toString() -> {
                showToast(R.string.pwd_again_error);false
            }
            else -> true
        }
    }


    /**
     * Applies one state to both password fields and both icons, so the pair never disagrees.
     */
    fun setPasswordVisible(isVisible: Boolean) {
        requireView().findViewById<ImageView>(R.id.forget_img0).isSelected = isVisible
        requireView().findViewById<ImageView>(R.id.forget_img1).isSelected = isVisible
        val color = if (isVisible) {
            requireView().findViewById<EditText>(R.id.forget_pwd0).inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            requireView().findViewById<EditText>(R.id.forget_pwd1).inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            _mActivity.getColor(R.color.theme)
        } else {
            requireView().findViewById<EditText>(R.id.forget_pwd0).inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            requireView().findViewById<EditText>(R.id.forget_pwd1).inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            _mActivity.getColor(R.color.img_def)
        }
        requireView().findViewById<ImageView>(R.id.forget_img0).setColorFilter(color)
        requireView().findViewById<ImageView>(R.id.forget_img1).setColorFilter(color)
        // Changing inputType can move the cursor, so the cursor is put back at the end of each
        // field's text.
        requireView().findViewById<EditText>(R.id.forget_pwd0)
            .setSelection(requireView().findViewById<EditText>(R.id.forget_pwd0).text.length)
        requireView().findViewById<EditText>(R.id.forget_pwd1)
            .setSelection(requireView().findViewById<EditText>(R.id.forget_pwd1).text.length)
        // Set after the inputType change so that each field's allowed characters stay limited to
        // those listed in R.string.pwd_input, in either mode.
        requireView().findViewById<EditText>(R.id.forget_pwd0).keyListener =
            DigitsKeyListener.getInstance(getString(R.string.pwd_input))
        requireView().findViewById<EditText>(R.id.forget_pwd1).keyListener =
            DigitsKeyListener.getInstance(getString(R.string.pwd_input))
        passwordHidden = !isVisible
    }

    override fun initHeadBar(headBar: HeadBar) {
        headBar.setTitle(getString(R.string.login_change_pwd))
    }

    override fun initView() {
        setSwipeBackEnable(false)
        // The stored phone is decrypted before display, and the cursor is then placed after its
        // last character.
        val number = JsonCrypto.decrypt(SharedPrefs.getPhone())
        requireView().findViewById<EditText>(R.id.forget_phone).setText(number)
        requireView().findViewById<EditText>(R.id.forget_phone).setSelection(number.length)
        // Starts masked, which also sets passwordHidden to true, so the first icon tap reveals the
        // passwords.
        setPasswordVisible(false)
        requireView().findViewById<ImageView>(R.id.forget_img0).setOnClickListener {
            setPasswordVisible(passwordHidden)
        }
        requireView().findViewById<ImageView>(R.id.forget_img1).setOnClickListener {
            setPasswordVisible(passwordHidden)
        }
        requireView().findViewById<TextView>(R.id.forget_get_code).setOnClickListener {
            // Requesting a code needs a valid phone and acceptable passwords, but not the code
            // itself.
            if (validateInput(false)) {
                lifecycleScope.httpRequest(ForgetPwdRequestConfig(this))
            }
        }
        requireView().findViewById<Button>(R.id.forget_next).setOnClickListener {
            if (validateInput(true)) {
                // The keyboard is closed only on the final step, before that request starts.
                hideKeyboard(it)
                lifecycleScope.httpRequest(ForgetPwdRequestConfigurer(this))
            }
        }
    }

    /**
     * Always returns true, so the back press counts as handled here, whether the screen pops at
     * once or waits for the dialog's confirm.
     */
    override fun onBackPressedSupport(): Boolean {
        if (showExitTip) {
            dialog.configure(content = getString(R.string.code_exit_tip))
            dialog.listener = object : TipDialog.Listener {
                override fun onConfirm(v: View) {
                    pop()
                }

                override fun onCancel(v: View) {
                }
            }
            dialog.showTip(childFragmentManager)
        } else {
            pop()
        }
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
