package app.home.action

import app.net.bean.ListBean
import app.network.download.RequestBuilder
import com.fendelix.common.bean.FixedBusinessB
import com.fendelix.mainuser.HomeChildUiF

/**
 * Sets only the error, success and fail handlers; the fail handler discards its message.
 */
class HomeChildSetup(val homeChildUi: HomeChildUiF) :
    (RequestBuilder<ListBean<FixedBusinessB>>) -> Unit {
    override fun invoke(builder: RequestBuilder<ListBean<FixedBusinessB>>) {
        builder.onError(HomeChildIncomingCallStatusCall())

        builder.onSuccess(IncomingCallStatusSuspend(this))

        builder.onFail = StringSuspend()
    }
}
