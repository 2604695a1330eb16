/*
 * Wires each hook of a forgot-password RequestBuilder to a new handler object: start, request,
 * success, codes 101 to 104 and error. Each handler is built with this configurer and reaches the
 * page through it.
 */
package app.login.coroutines

import app.network.download.RequestBuilder
import com.fendelix.login.user.ForgetPWDUserUiF
import com.fenmerix.network.model.ApiPayload

class ForgetPwdRequestConfigurer(internal val page: ForgetPWDUserUiF) : (RequestBuilder<ApiPayload>) -> Unit {
    /**
     * Alias of page, for handlers that read the page through a property named fragment.
     */
    internal val fragment: ForgetPWDUserUiF get() = page

    override fun invoke(p1: RequestBuilder<ApiPayload>) {
        p1.onStart = ForgetPwdLoadingCoroutine(this)
        p1.request = ForgetPwdRequestCoroutine(this)
        p1.success = { with(ForgetPwdChangeSuccess(this)) { it() } }
        p1.onCode101 = ForgetPwdPhoneStep(this)::invoke
        p1.onCode102 = ForgetPwdErrorToast(this)::invoke
        p1.onCode103 = ForgetPwdToast(this)::invoke
        p1.onCode104 = ForgetPwdStep(this)::invoke
        p1.onError = ForgetPwdErrorHandler(this)::invoke
    }

}
