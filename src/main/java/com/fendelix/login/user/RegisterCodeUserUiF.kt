/*
 * Registration step that checks the typed SMS code and can ask for a new one. After the base
 * bindings, the next button runs verifyCode, which sends a request only when the code field is
 * filled. Both requests give the httpRequest builder one handler per outcome, and each handler is
 * a new object built from this fragment.
 */
package com.fendelix.login.user

import android.widget.Button
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import app.network.httpRequest
import app.login.coroutines.BusinessEditCallback
import app.login.coroutines.ChangeInfoBusinessHolder
import app.login.coroutines.RegisterCodeCheckRequest
import app.login.coroutines.RegisterCodeErrorCoroutine
import app.login.coroutines.RegisterCodeErrorContinuation
import app.login.coroutines.RegisterCodeErrorHandler
import app.login.coroutines.RegisterCodeFailureContinuation
import app.login.coroutines.RegisterCodeFetchCall
import app.login.coroutines.RegisterCodeHideLoading
import app.login.coroutines.RegisterCodeHintHandler
import app.login.coroutines.RegisterCodeLoadingDone
import app.login.coroutines.RegisterCodeMessageHandler
import app.login.coroutines.RegisterCodeNavigateHandler
import app.login.coroutines.RegisterCodeRequestHost
import app.login.coroutines.RegisterCodeSentHandler
import app.login.coroutines.RegisterCodeSuccessToast
import app.login.coroutines.RegisterCodeThrowableHandler
import app.login.coroutines.RegisterCodeToastContinuation
import app.login.coroutines.RegisterCodeToastHandler
import com.fendelix.login.R
import com.fendelix.login.RegisterCodeUIF
import app.util.AppUtils

class RegisterCodeUserUiF : RegisterCodeUIF(), RegisterCodeRequestHost, BusinessEditCallback, ChangeInfoBusinessHolder {
  companion object {
    const val DEFAULT_FLAG = 0
  }

  /**
   * Returns this same instance, so code that holds the interface reaches this fragment.
   */
  override val outer: RegisterCodeUIF get() = this

  override fun bindClicks() {
    // super runs first, so the base bindings exist; setting register_next afterwards replaces any
    // listener the base put on that button.
    super.bindClicks()
    requireView().findViewById<Button>(R.id.register_next).setOnClickListener { verifyCode() }
  }

  override fun verifyCode() {
    // An unfilled code field ends here, with no request and no message; AppUtils.isFilled decides
    // what counts as filled.
    if (AppUtils.isFilled(requireView().findViewById(R.id.register_code))) {
      // Stored before the request starts, so handlers built from this fragment read the code just
      // typed.
      registerCode = requireView().findViewById<EditText>(R.id.register_code).text.toString()
      // Slots are success, result codes 101 to 104 and thrown errors; a fresh set of handlers is
      // made on every click.
      lifecycleScope.httpRequest {
        onStart = RegisterCodeHideLoading(this@RegisterCodeUserUiF)::invoke
        request = RegisterCodeCheckRequest(this@RegisterCodeUserUiF)::invoke
        success = RegisterCodeNavigateHandler(this@RegisterCodeUserUiF)::invoke
        onCode101 = RegisterCodeToastHandler(this@RegisterCodeUserUiF)::invoke
        onCode102 = RegisterCodeSuccessToast(this@RegisterCodeUserUiF)
        onCode103 = RegisterCodeHintHandler(this@RegisterCodeUserUiF)
        onCode104 = RegisterCodeErrorHandler(this@RegisterCodeUserUiF)
        onError = RegisterCodeThrowableHandler(this@RegisterCodeUserUiF)
      }
    }
  }

  override fun requestSmsCode() {
    // Sent on every call without any input check, unlike verifyCode, and with its own handlers for
    // the same outcomes.
    lifecycleScope.httpRequest {
      onStart = RegisterCodeLoadingDone(this@RegisterCodeUserUiF)
      request = RegisterCodeFetchCall(this@RegisterCodeUserUiF)
      success = RegisterCodeSentHandler(this@RegisterCodeUserUiF)
      onCode101 = RegisterCodeMessageHandler(this@RegisterCodeUserUiF)
      onCode102 = RegisterCodeErrorContinuation(this@RegisterCodeUserUiF)::invoke
      onCode103 = RegisterCodeToastContinuation(this@RegisterCodeUserUiF)::invoke
      onCode104 = RegisterCodeFailureContinuation(this@RegisterCodeUserUiF)::invoke
      onError = RegisterCodeErrorCoroutine(this@RegisterCodeUserUiF)
    }
  }
}
