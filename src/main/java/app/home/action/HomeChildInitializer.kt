/*
 * Configures a request builder for the home-child fragment by giving each slot (start, request,
 * success, codes 101 to 104 and error) its own handler object.
 */
package app.home.action

import app.network.download.RequestBuilder
import com.fendelix.mainuser.HomeChildUiF
import com.google.gson.JsonObject

class HomeChildInitializer(
    val ui: HomeChildUiF,
    val open: Boolean
) : (RequestBuilder<JsonObject>) -> Unit {
    /**
     * Every handler is built with this initializer, so it can reach the fragment through ui and
     * read the open flag.
     */
    override fun invoke(block: RequestBuilder<JsonObject>) {
        block.onStart = HomeChildLoadingFalseCoroutine(this)
        block.request = ServiceUpdateRequest(this)::request
        block.success = ServiceUpdateSuccessHandler(this)::handle
        block.onCode101 = ServiceUpdateMessageHandler(this)::handle
        block.onCode102 = ServiceUpdateToastHandler(this)::handle
        block.onCode103 = HomeChildCloseOpenStep6(this)::invoke
        block.onCode104 = HomeChildCloseOpenStep7(this)::invoke
        block.onError = HomeChildCloseOpenStep8(this)::invoke
    }
}
