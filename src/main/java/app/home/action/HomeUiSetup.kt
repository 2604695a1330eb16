/*
 * Sets every callback of an ApiPayload request builder. Each handler object is given this setup,
 * so it can reach homeUi. The request comes from PhoneRelieveRequest, and each business code from
 * 101 to 104 gets its own step.
 */
package app.home.action

import com.fenmerix.network.model.ApiPayload
import app.network.download.RequestBuilder
import com.fendelix.mainuser.HomeUiF

class HomeUiSetup(val homeUi: HomeUiF) : (RequestBuilder<ApiPayload>) -> Unit {
    override fun invoke(builder: RequestBuilder<ApiPayload>) {
        // onStart is bound to the stop method of LogOutLoadingStopper.
        builder.onStart = LogOutLoadingStopper(this)::stop

        // 注销请求
        builder.request = PhoneRelieveRequest()::request

        builder.success = LogOutSuccessHandler(this)::handle

        // 业务失败
        builder.onCode101 = HomeLogOutStep4(this)::invoke

        builder.onCode102 = HomeLogOutStep5(this)::invoke

        // 103
        builder.onCode103 = HomeLogOutStep6(this)::invoke

        // 104
        builder.onCode104 = HomeLogOutStep7(this)::invoke

        // onError has its own step, separate from the coded business failures above.
        builder.onError = HomeLogOutStep8(this)::invoke
    }
}
