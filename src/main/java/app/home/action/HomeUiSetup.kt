package app.home.action

import com.fenmerix.network.model.ApiPayload
import app.network.download.RequestBuilder
import com.fendelix.mainuser.HomeUiF

/**
 * Wires every callback of one request; each handler gets this setup so it can reach homeUi.
 */
class HomeUiSetup(val homeUi: HomeUiF) : (RequestBuilder<ApiPayload>) -> Unit {
    override fun invoke(builder: RequestBuilder<ApiPayload>) {
        builder.onStart = LogOutLoadingStopper(this)

        // 业务错误
        builder.onError(LogOutErrorHandler())

        builder.onSuccess(LogOutSuccessHandler(this))

        // 业务失败
        builder.onFail = HomeLogOutStep4(this)

        builder.onComplete = HomeLogOutStep5(this)

        // 请求被取消
        builder.onCancel = HomeLogOutStep6(this)

        // 请求超时
        builder.onTimeout = HomeLogOutStep7(this)

        builder.onFinish = HomeLogOutStep8(this)
    }
}
