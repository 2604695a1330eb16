package app.login.coroutines

import app.network.download.RequestBuilder
import com.fendelix.login.user.LoginUserUiF
import com.fenmerix.network.model.ApiPayload

/**
 * Attaches every callback for the login code request. Handlers receive this configurer so they can
 * reach the page.
 */
internal class LoginCodeRequestConfigurer(internal val page: LoginUserUiF) : (RequestBuilder<ApiPayload>) -> Unit {
    override fun invoke(p1: RequestBuilder<ApiPayload>) {
        p1.onStart = LoginUserLoadingCoroutine(this)
        p1.request(LoginGetCodeRequest(this))
        p1.onSuccess(LoginCodeSent(this))
        p1.onResponse = LoginCodeStep(this)
        p1.onErrorToast = LoginCodeErrorToast(this)
        p1.onToast = LoginCodeToast(this)
        p1.onStep = LoginCodeSuccessHandler(this)
        p1.onError = LoginCodeErrorHandler(this)
    }

}
