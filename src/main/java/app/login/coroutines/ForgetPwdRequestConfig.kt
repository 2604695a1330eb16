/*
 * Fills a RequestBuilder for the forgot-password get-code call. Each callback slot gets its own
 * handler object built around this config, and the handlers reach the fragment through it.
 */
package app.login.coroutines

import com.fenmerix.network.model.ApiPayload
import app.network.download.RequestBuilder
import com.fendelix.login.user.ForgetPWDUserUiF

class ForgetPwdRequestConfig(val fragment: ForgetPWDUserUiF) : (RequestBuilder<ApiPayload>) -> Unit {
    override fun invoke(it: RequestBuilder<ApiPayload>) {
        it.onStart = ForgetPwdHideLoading(this)::invoke
        it.request = ForgetPwdGetCodeRequest(this)::invoke
        it.success = ForgetPwdCodeSentHandler(this)::invoke
        it.onCode101 = ForgetPwdToastHandler(this)::invoke
        it.onCode102 = ForgetPwdShowMessageHandler(this)::invoke
        // From this slot on, the handler objects are assigned directly rather than as invoke
        // references.
        it.onCode103 = ForgetPwdCodeHintHandler(this)
        it.onCode104 = ForgetPwdErrorHandler2(this)
        it.onError = ForgetPwdThrowableHandler(this)
    }
}
