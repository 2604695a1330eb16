/*
 * Sets up a RequestBuilder for the PersonNumInfoUIF page by assigning its start, request, success
 * and error handlers and its code 101 to 104 handlers, each built around this instance.
 */
package app.card.flow

import com.fenmerix.network.model.ApiPayload
import app.network.download.RequestBuilder
import com.fendelix.open.card.PersonNumInfoUIF
import java.util.HashMap

class PersonNumRequestBuilder(
    val ui: PersonNumInfoUIF,
    val cache: HashMap<String, String>,
) : (RequestBuilder<ApiPayload>) -> Unit {
    /** The page whose loading the message handlers clear. */
    val owner get() = ui

    override fun invoke(p1: RequestBuilder<ApiPayload>) {
        p1.onStart = PersonNumLogOutCallback(this)
        p1.request = LogOutRequest(this)
        p1.success = LogOutSuccessContinuation(this)
        p1.onCode101 = PersonLogOutSuccess(this)::invoke
        p1.onCode102 = LogOutContinuation(this)::invoke
        // Unlike the other code handlers, code 103 uses a lambda that passes this builder and the
        // received value to runPersonNumLogOut.
        p1.onCode103 = { runPersonNumLogOut(this, it) }
        p1.onCode104 = LogOutLambda(this)::invoke
        p1.onError = ErrorToastContinuation(this)::invoke

    }
}
