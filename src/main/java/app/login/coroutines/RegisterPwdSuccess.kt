/*
 * Builds the success handler for the password-register request, which runs with the response as
 * its receiver. It calls loadRemoveAll, shows the pwd_register_success toast, then calls popTo
 * LoginUserUiF.
 */
package app.login.coroutines

import app.util.showToast as defaultShowShortMorenToast
import com.fendelix.login.R
import com.fendelix.login.user.LoginUserUiF
import com.fenmerix.network.model.BaseBean

@Suppress("FunctionName")
internal interface RegisterPwdSuccess {
    suspend operator fun BaseBean<com.google.gson.JsonObject>.invoke()
}

@Suppress("FunctionName")
internal fun RegisterPwdSuccess(fragment: GartaVelSearchChildRequest): RegisterPwdSuccess = object :
    RegisterPwdSuccess {

    override suspend fun BaseBean<com.google.gson.JsonObject>.invoke() {
        fragment.fragment.loadRemoveAll()
        defaultShowShortMorenToast(R.string.pwd_register_success)
        // The false argument keeps LoginUserUiF on the stack and pops only the fragments above it,
        // so the user lands back on that screen.
        fragment.fragment.popTo(LoginUserUiF::class.java, false)
    }
}
