package app.login.coroutines

import app.network.download.RequestBuilder
import com.fendelix.login.user.ForgetPWDUserUiF
import com.fenmerix.network.model.ApiPayload

/**
 * Attaches every callback for the forget-password request. Each handler gets this configurer so it
 * can reach the page.
 */
class ForgetPwdRequestConfigurer(internal val page: ForgetPWDUserUiF) : (RequestBuilder<ApiPayload>) -> Unit {
    internal val fragment: ForgetPWDUserUiF get() = page

    override fun invoke(p1: RequestBuilder<ApiPayload>) {
        p1.onStart = ForgetPwdLoadingCoroutine(this)
        p1.request(ForgetPwdRequestCoroutine(this))
        p1.onSuccess(ForgetPwdChangeSuccess(this))
        p1.onResponse = ForgetPwdPhoneStep(this)
        p1.onErrorToast = ForgetPwdErrorToast(this)
        p1.onToast = ForgetPwdToast(this)
        p1.onStep = ForgetPwdStep(this)
        p1.onError = ForgetPwdErrorHandler(this)
    }

}
