/*
 * Drives the user login screen on top of LoginUIF and switches between password and code login
 * through loginMode. The tab listeners change loginMode and call updateModeTabs, which shows one
 * input group and hides the other. isInputValid and submitLogin read the same loginMode, so
 * validation and the request body follow the current tab. submitLogin stores the form in params
 * and starts one request; its start, success, per-code and error handlers are each built around
 * this fragment, which also serves as their LoginRequestHost. The register, forgot-password and
 * open-card links resolve a route through ARouter and start the fragment it returns.
 */
package com.fendelix.login.user

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.lifecycleScope
import app.util.getFunctionStatus
import app.util.isFilled
import app.util.isPhoneNumber
import app.util.showToast
import app.util.showToast as showToastMessage
import com.alibaba.android.arouter.launcher.ARouter
import app.login.coroutines.LoginCodeRequestConfigurer
import app.login.coroutines.LoginErrorContinuation
import app.login.coroutines.LoginLoadingDone
import app.login.coroutines.LoginMessageContinuation
import app.login.coroutines.LoginRequestHost
import app.login.coroutines.LoginSuccessContinuation
import app.login.coroutines.LoginToastContinuation
import app.login.coroutines.LoginUserErrorCoroutine
import app.login.coroutines.LoginUserInfoRequest
import app.login.coroutines.LoginUserToastCoroutine
import app.network.httpRequest
import com.fendelix.common.bean.UserInfoBean
import com.fendelix.login.LoginUIF
import com.fendelix.login.R
import com.fenmerix.headbar.HeadBar
import me.yokeyword.fragmentation.ISupportFragment

class LoginUserUiF : LoginUIF(), LoginRequestHost {
    // 0 密码登录，1 验证码登录
    var loginMode = 0

    /**
     * Both host properties return this fragment, so handlers given the LoginRequestHost reach the
     * same instance through either one.
     */
    override val outer: LoginUserUiF get() = this
    override val owner: LoginUserUiF get() = this
    /**
     * Mode 0 defers to the parent check. Any other value only needs a valid phone and a non-empty
     * code field, and the password field is ignored.
     */
    override fun isInputValid() = when (loginMode) {
        DEFAULT_MODE -> super.isInputValid()
        else -> requireView().findViewById<EditText>(R.id.login_phone).text.isPhoneNumber() &&
                (requireView().findViewById<EditText>(R.id.forget_code)).isFilled()
    }

    override fun initHeadBar(headBar: HeadBar) {
        headBar.setTitleAndMenu(getString(R.string.app_name), getString(R.string.small_title), 0)
    }

    override fun initView() {
        super.initView()
        requireView().findViewById<TextView>(R.id.login_register).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.login_register).setOnClickListener {
            // The navigation result is cast to ISupportFragment so that it can be pushed onto this
            // fragment's stack with start.
            val fragment = ARouter.getInstance()
                .build("/register/uif/user")
                .navigation() as ISupportFragment

            start(fragment)
        }
        requireView().findViewById<TextView>(R.id.login_forget).setOnClickListener {
            val fragment = ARouter.getInstance()
                .build("/login/forget/user")
                .navigation() as ISupportFragment

            start(fragment)
        }

        requireView().findViewById<TextView>(R.id.open_card).apply {
            visibility = View.VISIBLE
        }.setOnClickListener {
            // Function status 0 is looked up on each tap. A null result shows a please-wait toast,
            // status 1 opens the open-card route with agent set to false, and any other status
            // shows the tips text it carries.
            val status = getFunctionStatus(0)
            when {
                status == null -> showToast(R.string.please_wait_function)
                status.status == 1 -> {
                    val fragment = ARouter.getInstance()
                        .build("/open/card/main")
                        .withBoolean("agent", false)
                        .navigation() as ISupportFragment

                    start(fragment)
                }
                else -> showToastMessage(status.tips)
            }
        }
        // Applied once here so that the tabs match the starting loginMode before any tap.
        updateModeTabs()

        requireView().findViewById<View>(R.id.type_pwd_login).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.type_code_login).visibility = View.VISIBLE

        requireView().findViewById<TextView>(R.id.type_pwd_login).setOnClickListener {
            // Tapping the tab that is already active returns early and leaves the screen
            // unchanged.
            if (loginMode == 0) return@setOnClickListener
            loginMode = 0
            updateModeTabs()
        }

        requireView().findViewById<TextView>(R.id.type_code_login).setOnClickListener {
            if (loginMode == 1) return@setOnClickListener
            loginMode = 1
            updateModeTabs()
        }

        requireView().findViewById<TextView>(R.id.forget_get_code).setOnClickListener {
            // Sends the code request only for a valid phone number; an invalid one is ignored with
            // no toast.
            if (requireView().findViewById<EditText>(R.id.login_phone).text.isPhoneNumber()) {
                lifecycleScope.httpRequest(LoginCodeRequestConfigurer(this))
            }
        }
    }

    /**
     * Builds the request body from the current mode. The account always comes from the phone
     * field; mode 0 adds password, and any other mode adds code instead. Example: in mode 1 the
     * map holds three entries (act, account and code) and no password key.
     */
    override fun submitLogin() {
        val pwd = requireView().findViewById<EditText>(R.id.login_pwd).text.toString()
        val map = HashMap<String, String>()
        map["act"] = "phoneLogin"
        map["account"] = requireView().findViewById<EditText>(R.id.login_phone).text.toString()
        if (loginMode == 0) {
            map["password"] = pwd
        } else {
            map["code"] = requireView().findViewById<EditText>(R.id.forget_code).text.toString()
        }
        // Assigned before the request is launched, so the handlers built from this fragment below
        // see the body for this attempt.
        params = map
        // Handlers for codes 101 to 103 are passed as references to each continuation's invoke.
        // The code 104 handler and onError take the coroutine objects themselves.
        lifecycleScope.httpRequest<UserInfoBean> {
            onStart = LoginLoadingDone(this@LoginUserUiF)
            request = LoginUserInfoRequest(this@LoginUserUiF)
            success = LoginSuccessContinuation(this@LoginUserUiF)::invoke
            onCode101 = LoginErrorContinuation(this@LoginUserUiF)::invoke
            onCode102 = LoginToastContinuation(this@LoginUserUiF)::invoke
            onCode103 = LoginMessageContinuation(this@LoginUserUiF)::invoke

            onCode104 = LoginUserToastCoroutine(this@LoginUserUiF)
            onError = LoginUserErrorCoroutine(this@LoginUserUiF)
        }
    }

    /**
     * Mode 0 highlights the password tab and shows its group and the remember-password box. Any
     * other mode shows the code group and sets the box to GONE, so it takes no space. The inactive
     * tab's underline and group are only INVISIBLE, so they keep their layout space.
     */
    fun updateModeTabs() {
        if (loginMode == 0) {
            requireView().findViewById<TextView>(R.id.type_pwd_login).setTextColor(_mActivity.getColor(R.color.theme))
            requireView().findViewById<TextView>(R.id.type_code_login).setTextColor(_mActivity.getColor(R.color.text333))
            requireView().findViewById<View>(R.id.type_pwd_login_bottom).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.type_code_login_bottom).visibility = View.INVISIBLE
            requireView().findViewById<Group>(R.id.group_pwd_login).visibility = View.VISIBLE
            requireView().findViewById<Group>(R.id.group_code_login).visibility = View.INVISIBLE
            requireView().findViewById<CheckBox>(R.id.login_save_pwd).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.type_code_login).setTextColor(_mActivity.getColor(R.color.theme))
            requireView().findViewById<TextView>(R.id.type_pwd_login).setTextColor(_mActivity.getColor(R.color.text333))
            requireView().findViewById<View>(R.id.type_code_login_bottom).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.type_pwd_login_bottom).visibility = View.INVISIBLE
            requireView().findViewById<Group>(R.id.group_code_login).visibility = View.VISIBLE
            requireView().findViewById<Group>(R.id.group_pwd_login).visibility = View.INVISIBLE
            requireView().findViewById<CheckBox>(R.id.login_save_pwd).visibility = View.GONE
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Equals the password-mode value 0 that isInputValid compares loginMode against.
         */
        const val DEFAULT_MODE = 0
    }
}
