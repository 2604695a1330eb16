/*
 * Login screen that prefills saved credentials, checks the input and submits the login through a
 * request pipeline whose stages are separate handler objects. initView fills the phone from the
 * stored value, or else asks for phone permissions and hands the result to PhoneNumberAutofill,
 * and it restores a saved encrypted password. submitLogin stores the request fields in params
 * before starting the request, and the handlers reach this screen through the LoginRequestContext
 * members, such as password, which reads from params.
 */
package com.fendelix.login

import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.dialog2.JsonCrypto
import app.dialog.TipDialog
import app.login.LanguageSwitchListener
import app.login.LoginRequestContext
import app.login.LoginAlertHandler
import app.login.LoginErrorHandler
import app.login.LoginErrorHandler2
import app.login.LoginLoadingBlock
import app.login.LoginRequestBlock
import app.login.LoginResultHandler
import app.login.LoginSuccessHandler
import app.login.LoginToastHandler
import app.login.PhoneNumberAutofill
import app.network.httpRequest
import app.util.YSPUtil
import com.google.gson.JsonObject
import com.fenmerix.headbar.HeadBar
import com.fenmerix.ui.base.load.LoadHeadBarUIF
import kotlin.jvm.internal.Ref
import app.util.AppUtils
import com.tbruyelle.rxpermissions2.RxPermissions

open class LoginUIF : LoadHeadBarUIF(), LoginRequestContext {

	/**
	 * Created on the first getLoadingDialog call and then reused, so each language prompt
	 * reconfigures the same dialog.
	 */
	private val loadingDialogLazy: Lazy<TipDialog> = lazy(LoadingDialogFactory)

	override val loginUif: LoginUIF get() = this
	override val fragment: LoadHeadBarUIF get() = this
	/**
	 * Empty until submitLogin runs, so password is an empty string before the first submit.
	 */
	override var params: Map<String, String> = emptyMap()
	override val password: String get() = params["password"].orEmpty()

	override fun getContentLayout(): Int = R.layout.uif_login
	override fun initView() {
		setSwipeBackEnable(false)
		var et = findViewId<EditText>(R.id.login_pwd)
		et.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
		// The same holder is passed to PhoneNumberAutofill, so both share one reference to the
		// phone value.
		var oldPhone = Ref.ObjectRef<String>()
		oldPhone.element =
			JsonCrypto.decrypt(YSPUtil.getPhone())
		if (oldPhone.element.length > 0) {
			findViewId<EditText>(R.id.login_phone).setText(oldPhone.element)
			findViewId<EditText>(R.id.login_phone).setSelection(findViewId<EditText>(R.id.login_phone).text.length)
		} else {
			// READ_PHONE_NUMBERS exists only from API 26, so older devices ask for
			// READ_PHONE_STATE alone.
			val permissions = if (android.os.Build.VERSION.SDK_INT >= 26) {
				arrayOf(
					android.Manifest.permission.READ_PHONE_STATE,
					android.Manifest.permission.READ_PHONE_NUMBERS,
				)
			} else {
				arrayOf(android.Manifest.permission.READ_PHONE_STATE)
			}
			// requestEach emits one result per permission, and each result goes to
			// PhoneNumberAutofill.
			RxPermissions(_mActivity)
				.requestEach(*permissions)
				.subscribe(PhoneNumberAutofill(this@LoginUIF, oldPhone, _mActivity.getApplicationContext()))

		}
		var oldPWD = YSPUtil.getPrefs("user").getString("user_pwd", "")
		// A stored password exists only if it was saved with the box checked (see
		// saveOrClearPassword), so the box is checked again.
		if (oldPWD != null && oldPWD.length != 0) {
			findViewId<EditText>(R.id.login_pwd).setText(
				JsonCrypto.decrypt(
					YSPUtil.getPrefs("user").getString("user_pwd", "")
				)
			)
			findViewId<CheckBox>(R.id.login_save_pwd).setChecked(true)
		}
		findViewId<Button>(R.id.login_next).setOnClickListener(LoginClickListener(0, this@LoginUIF))
		findViewId<TextView>(R.id.login_register).setOnClickListener(LoginClickListener(1, this@LoginUIF))
		findViewId<TextView>(R.id.login_forget).setOnClickListener(LoginClickListener(2, this@LoginUIF))
		findViewId<ImageView>(R.id.language_zh).setOnClickListener(LoginClickListener(3, this@LoginUIF))
		findViewId<ImageView>(R.id.language_en).setOnClickListener(LoginClickListener(4, this@LoginUIF))
		findViewId<ImageView>(R.id.language_it).setOnClickListener(LoginClickListener(5, this@LoginUIF))
		findViewId<TextView>(R.id.open_card).setVisibility(View.GONE)
	}

	open fun isInputValid(): Boolean {
		if (AppUtils.isNotEmpty(findViewId<EditText>(R.id.login_phone).text)) {
			if (AppUtils.isFilled(findViewId<EditText>(R.id.login_pwd))) {
				// Fewer than 6 characters fails; 10 or more, or any non-digit, passes; 6 to 9
				// digits only fails. E.g. "123456" fails, "abc123" and "1234567890" pass. A
				// failing password is cleared and refocused; an empty phone or unfilled password
				// returns false with no toast from this method.
				if (findViewId<EditText>(R.id.login_pwd).length() < 6) {
					AppUtils.showToast(getString(R.string.login_error_pwd))
					findViewId<EditText>(R.id.login_pwd).setText("")
					findViewId<EditText>(R.id.login_pwd).requestFocus()
					return false
				} else if (findViewId<EditText>(R.id.login_pwd).length() > 9 || !AppUtils.isAllDigits(findViewId<EditText>(R.id.login_pwd).text)) {
					return true
				} else {
					AppUtils.showToast(getString(R.string.login_error_pwd))
					findViewId<EditText>(R.id.login_pwd).setText("")
					findViewId<EditText>(R.id.login_pwd).requestFocus()
					return false
				}
			}
		}
		return false
	}
	open fun submitLogin() {
		val pwdText = findViewId<EditText>(R.id.login_pwd).text.toString()
		val phoneText = findViewId<EditText>(R.id.login_phone).text.toString()

		val params = HashMap<String, String>().apply {
			put("act", "login")
			put("account", phoneText)
			put("password", pwdText)
		}
		// Kept on the screen so the request and result handlers can read the fields through
		// LoginRequestContext.
		this.params = params

		// Each stage is an object built around this screen; codes 101 to 104 each get their own
		// handler, and onError gets a separate one.
		lifecycleScope.httpRequest<JsonObject> {
			onStart = LoginLoadingBlock(this@LoginUIF)
			request = LoginRequestBlock(this@LoginUIF)
			success = LoginSuccessHandler(this@LoginUIF)
			onCode101 = LoginErrorHandler(this@LoginUIF)
			onCode102 = LoginToastHandler(this@LoginUIF)
			onCode103 = LoginAlertHandler(this@LoginUIF)
			onCode104 = LoginResultHandler(this@LoginUIF)::invoke
			onError = LoginErrorHandler2(this@LoginUIF)::invoke
		}
	}

	/**
	 * A checked box stores the encrypted password; unchecked removes it, so the next initView
	 * leaves the field empty and the box unchecked.
	 */
	open fun saveOrClearPassword(pwd: String) {
		var checkbox = findViewId<CheckBox>(R.id.login_save_pwd);
		if (checkbox.isChecked) {
			YSPUtil.getPrefs("user").edit().putString("user_pwd", JsonCrypto.encrypt(pwd)).apply()
		} else {
			YSPUtil.getPrefs("user").edit().remove("user_pwd").apply()
		}
	}

	fun getLoadingDialog(): TipDialog {
		return loadingDialogLazy.value
	}

	companion object {
		val DEFAULT_LANGUAGE = 0
		/**
		 * Reconfigures the shared dialog with the tip text and a LanguageSwitchListener for the
		 * chosen code, then shows it through the child fragment manager.
		 */
		fun showLanguageTip(uif: LoginUIF, tip: String, language: Int) {
			uif.getLoadingDialog().configure(content = tip)

			uif.getLoadingDialog().listener = LanguageSwitchListener(uif, language)
			uif.getLoadingDialog().showTip(uif.childFragmentManager)
		}
	}

	override fun initHeadBar(headBar: HeadBar) {
		// DEFAULT_LANGUAGE (0) is passed as the menu argument.
		headBar.setTitleAndMenu(getString(R.string.app_name),getString(R.string.small_title),DEFAULT_LANGUAGE)
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

}
