package app.card.flow

import com.google.gson.JsonObject
import com.fendelix.common.service.OnlineServiceUIF
import com.fenmerix.network.model.BaseBean
import app.util.AppUtils

/**
 * Success handler of the online service request in `OpenCardMainAgentUIF`: opens the chat page
 * with the URL taken from the response body.
 */
class MainAgentOnlineServiceContinuation(val owner: OpenCardMainAgentInit) {

    /** Response handed over by [create]. */
    var result: BaseBean<JsonObject>? = null

    fun invoke(bean: BaseBean<JsonObject>) {
        val page = owner.page
        // Loading views are removed before parsing, so they go even when the chat URL is missing.
        page.loadRemoveAll()
        try {
            val chatUrl = bean.ydBody!!.get("chatUrl").asString
            page.start(OnlineServiceUIF.newInstance2(chatUrl), 1)
        } catch (e: Exception) {
            // A missing or malformed chat URL is ignored.
        }
    }

    /** Rethrows a failed [resumeResult], then handles the stored [result]. */
    fun invokeSuspend(resumeResult: Any?) {
        AppUtils.throwOnFailure(resumeResult)
        val bean = result
        val page = owner.page
        page.loadRemoveAll()
        try {
            // A null result or body fails here and is swallowed by the catch below.
            val chatUrl = bean!!.ydBody!!.get("chatUrl").asString
            page.start(OnlineServiceUIF.newInstance2(chatUrl), 1)
        } catch (e: Exception) {
            // A missing or malformed chat URL is ignored.
        }
    }

    /**
     * Returns a new instance holding result; this instance's result is left unchanged.
     */
    fun create(result: BaseBean<JsonObject>?): MainAgentOnlineServiceContinuation {
        val continuation = MainAgentOnlineServiceContinuation(owner)
        continuation.result = result
        return continuation
    }
}
