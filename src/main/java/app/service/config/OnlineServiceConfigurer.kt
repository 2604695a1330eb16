package app.service.config

import app.network.download.RequestBuilder
import app.service.config.OfflineStatusContinuation
import app.service.config.ExitPopContinuation
import app.service.config.ExitMessageContinuation
import app.service.config.ExitAlertContinuation
import app.service.config.ExitToastContinuation
import app.service.config.ExitNoticeContinuation
import app.service.config.ExitFailureContinuation
import app.service.config.ExitLoadingContinuation
import com.google.gson.JsonObject
import com.fendelix.common.service.OnlineServiceUIF

/**
 * Applied to a request builder to fill every callback slot; each continuation except the request one
 * gets this configurer, so it can reach service.
 */
class OnlineServiceConfigurer(
    val service: OnlineServiceUIF
) : (RequestBuilder<JsonObject>) -> Unit {

    override fun invoke(req: RequestBuilder<JsonObject>) {

        req.request = OfflineStatusContinuation()::invoke

        // The request continuation is the only one built without a reference back to this
        // configurer.
        req.success = ExitPopContinuation(this)::invoke

        req.onCode101 = ExitMessageContinuation(this)::invoke

        req.onCode102 = ExitAlertContinuation(this)::invoke

        req.onCode103 = ExitToastContinuation(this)::invoke

        req.onCode104 = ExitNoticeContinuation(this)::invoke

        req.onError = ExitFailureContinuation(this)::invoke

        req.onStart = ExitLoadingContinuation(this)::invoke
    }
}
