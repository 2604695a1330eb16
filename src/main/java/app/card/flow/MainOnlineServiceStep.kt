/*
 * Calls loadRemoveAll before parsing, so it runs even when parsing fails. It then reads chatUrl
 * from the response body as a string and starts an online-service page with it, passing 1.
 */
package app.card.flow

import com.google.gson.JsonObject
import com.fendelix.common.service.OnlineServiceUIF
import com.fenmerix.network.model.BaseBean

class MainOnlineServiceStep(private val outer: MainUifConfigBlock) {
    operator fun invoke(resp: BaseBean<JsonObject>) {
        outer.uif.loadRemoveAll();
        try {
            val url = resp.ydBody.get("chatUrl").asString
            outer.uif.start(OnlineServiceUIF.newInstance2(url), 1)
        } catch (e: Exception) {
            // A missing or malformed chat URL is ignored
        }
    }
}
