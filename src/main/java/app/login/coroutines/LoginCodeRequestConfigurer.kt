/*
 * Configures a login-page RequestBuilder by assigning a handler to each hook: loading start, the
 * code request, success, codes 101 to 104 and errors. Every handler receives this configurer and
 * reaches the LoginUserUiF through page.
 */
package app.login.coroutines

import app.network.download.RequestBuilder
import com.fendelix.login.user.LoginUserUiF
import com.fenmerix.network.model.ApiPayload

class LoginCodeRequestConfigurer(internal val page: LoginUserUiF) : (RequestBuilder<ApiPayload>) -> Unit {
    override fun invoke(p1: RequestBuilder<ApiPayload>) {
        p1.onStart = LoginUserLoadingCoroutine(this)
        p1.request = LoginGetCodeRequest(this)::invoke
        p1.success = { with(LoginCodeSent(this)) { it() } }
        p1.onCode101 = LoginCodeStep(this)::invoke
        p1.onCode102 = LoginCodeErrorToast(this)::invoke
        p1.onCode103 = LoginCodeToast(this)::invoke
        p1.onCode104 = LoginCodeSuccessHandler(this)::invoke
        p1.onError = LoginCodeErrorHandler(this)::invoke
    }

}
