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
 * Applied to a request builder to fill every callback slot; each continuation except the start one
 * gets this configurer, so it can reach service.
 */
internal class OnlineServiceConfigurer(
    val service: OnlineServiceUIF
) : (RequestBuilder<JsonObject>) -> Unit {

    override fun invoke(req: RequestBuilder<JsonObject>) {

        req.retrofitLazy = OfflineStatusContinuation(this, null)

        // The start continuation is the only one built without a reference back to this
        // configurer.
        req.onStart(ExitPopContinuation(null))

        req.onSuccess(ExitMessageContinuation(this, null))

        req.viewCache = ExitAlertContinuation(this, null)

        req.onFailure = ExitToastContinuation(this, null)

        req.onComplete = ExitNoticeContinuation(this, null)

        req.onError = ExitFailureContinuation(this, null)

        req.onCancel = ExitLoadingContinuation(this, null)
    }
}
