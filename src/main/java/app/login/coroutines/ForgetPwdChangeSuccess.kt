/*
 * Builds the success handler for the forgot-password change request, which runs with the response
 * as its receiver. The order matters: loadRemoveAll on the configurer's fragment runs first, then
 * the change_success toast, and pop runs last, leaving the screen.
 */
package app.login.coroutines

import app.util.showToast as defaultShowShortMorenToast
import com.fendelix.login.R
import com.fenmerix.network.model.BaseBean

@Suppress("FunctionName")
internal interface ForgetPwdChangeSuccess {
    suspend operator fun BaseBean<com.google.gson.JsonObject>.invoke()
}

@Suppress("FunctionName")
internal fun ForgetPwdChangeSuccess(fragment: ForgetPwdRequestConfigurer): ForgetPwdChangeSuccess = object :
    ForgetPwdChangeSuccess {

    override suspend fun BaseBean<com.google.gson.JsonObject>.invoke() {
        fragment.fragment.loadRemoveAll()
        defaultShowShortMorenToast(R.string.change_success)
        fragment.fragment.pop()
    }
}
