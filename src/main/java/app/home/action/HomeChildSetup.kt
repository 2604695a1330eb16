/*
 * Fills a RequestBuilder for a list of FixedBusinessB entries: HomeChildIncomingCallStatusCall
 * supplies the request, and IncomingCallStatusSuspend receives the successful response.
 */
package app.home.action

import app.net.bean.ListBean
import app.network.download.RequestBuilder
import com.fendelix.common.bean.FixedBusinessB
import com.fendelix.mainuser.HomeChildUiF

/**
 * Sets the request, success and 101 handlers; the 101 handler discards its message.
 */
class HomeChildSetup(val homeChildUi: HomeChildUiF) :
    (RequestBuilder<ListBean<FixedBusinessB>>) -> Unit {
    override fun invoke(builder: RequestBuilder<ListBean<FixedBusinessB>>) {
        builder.request = HomeChildIncomingCallStatusCall()::invoke

        // The success handler gets this setup object so that it can reach homeChildUi.
        builder.success = IncomingCallStatusSuspend(this)::invoke

        // This setup assigns no onError or other code handlers.
        builder.onCode101 = StringSuspend()::invoke
    }
}
