/*
 * Final registration step. It gathers the phone, SMS code, optional invitation code and password
 * into request parameters and stores them in params. It then starts one request whose outcomes
 * each go to a handler built from this fragment.
 */
package com.fendelix.login.user

import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import app.network.httpRequest
import app.login.coroutines.GartaVelSearchChildRequest
import app.login.coroutines.RegisterPwdErrorHandler
import app.login.coroutines.RegisterPwdErrorToast
import app.login.coroutines.RegisterPwdLoadingCoroutine
import app.login.coroutines.RegisterPwdPhoneStep
import app.login.coroutines.RegisterPwdRequestCoroutine
import app.login.coroutines.RegisterPwdSuccess
import app.login.coroutines.RegisterPwdSuccessHandler
import app.login.coroutines.RegisterPwdToast
import com.fendelix.login.R
import com.fendelix.login.RegisterPWDUiF

class RegisterPWDUserUiF : RegisterPWDUiF(), GartaVelSearchChildRequest {
  companion object {
    const val DEFAULT_CODE = 0
  }

  override fun submitRegister() {
    // No field is checked here, so empty inputs go out as empty strings.
    val requestParams = HashMap<String, String>()
    requestParams["act"] = "phoneRegister"
    requestParams["account"] = phone
    requestParams["style"] = "codeRegister"
    // Trimmed, so an invitation field holding only spaces is sent as an empty string.
    requestParams["shareCode"] = requireView().findViewById<EditText>(R.id.invitation_code).text.toString().trim()
    requestParams["code"] = code
    // The password is not trimmed, so leading or trailing spaces are sent as typed.
    requestParams["password"] = requireView().findViewById<EditText>(R.id.register_pwd0).text.toString()
    // Assigned before httpRequest, so the request handler built from this fragment sees these
    // values.
    params = requestParams
    lifecycleScope.httpRequest {
      onStart = RegisterPwdLoadingCoroutine(this@RegisterPWDUserUiF)
      request = RegisterPwdRequestCoroutine(this@RegisterPWDUserUiF)
      // A new RegisterPwdSuccess is made for each successful result, and the result is invoked
      // with that object in scope.
      success = { with(RegisterPwdSuccess(this@RegisterPWDUserUiF)) { it() } }
      onCode101 = RegisterPwdPhoneStep(this@RegisterPWDUserUiF)::invoke
      onCode102 = RegisterPwdErrorToast(this@RegisterPWDUserUiF)::invoke
      onCode103 = RegisterPwdToast(this@RegisterPWDUserUiF)::invoke
      onCode104 = RegisterPwdSuccessHandler(this@RegisterPWDUserUiF)::invoke
      onError = RegisterPwdErrorHandler(this@RegisterPWDUserUiF)::invoke
    }
  }
}
