package app.login.coroutines

import com.fenmerix.network.model.ApiPayload
import app.network.download.RequestBuilder
import com.fendelix.login.user.ForgetPWDUserUiF

/**
 * Builder block for the get-code request, with one handler per outcome. Each handler holds this
 * config to reach the fragment.
 */
class ForgetPwdRequestConfig(val fragment: ForgetPWDUserUiF) : (RequestBuilder<ApiPayload?>) -> Unit {
    override fun invoke(it: RequestBuilder<ApiPayload?>) {
        it.onStart = ForgetPwdHideLoading(this)
        it.request(ForgetPwdGetCodeRequest(this))
        it.onSent(ForgetPwdCodeSentHandler(this))
        it.onToast = ForgetPwdToastHandler(this)
        it.onShowMessage = ForgetPwdShowMessageHandler(this)
        it.onHint = ForgetPwdCodeHintHandler(this)
        it.onError = ForgetPwdErrorHandler2(this)
        it.onThrowable = ForgetPwdThrowableHandler(this)
    }
}
