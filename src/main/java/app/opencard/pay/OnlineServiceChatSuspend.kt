/*
 * Handles a successful online-service response by clearing the loader, reading chatUrl from the
 * response body and starting the chat screen, with request code 1, from the parent fragment.
 */
package app.opencard.pay

import com.google.gson.JsonObject
import com.fendelix.common.service.OnlineServiceUIF
import com.fenmerix.network.model.BaseBean
import me.yokeyword.fragmentation.SupportFragment

class OnlineServiceChatSuspend(private val host: RecordRequestBuilder) {
    suspend operator fun invoke(response: BaseBean<JsonObject>) {
        // This runs before the try, so the loader is cleared even when the chat screen is not
        // started.
        host.fragment.loadRemoveAll()
        try {
            val chatUrl = response.ydBody.get("chatUrl").asString

            (host.fragment.parentFragment as SupportFragment).start(
                OnlineServiceUIF.newInstance2(chatUrl), 1
            )

        } catch (e: Exception) {
        }
    }
}
