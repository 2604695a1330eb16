/*
 * Serves as the builder block for a person number request. Each invoke fills the RequestBuilder's
 * start, request, success, code 101 to 104 and error hooks. Every hook is bound to this
 * configurer, which carries the view and the params.
 */
package app.card.flow

import com.fenmerix.network.model.ApiPayload
import app.network.download.RequestBuilder
import com.fendelix.open.card.PersonNumInfoUIF

// Wires the callbacks of the person number request.
class PersonNumInfoConfigurer(val view: PersonNumInfoUIF, val params: HashMap<String, String>) : (RequestBuilder<ApiPayload>) -> Unit {
    override fun invoke(receiver: RequestBuilder<ApiPayload>) {
        receiver.onStart = PersonNumRequestDone(this)::invoke
        receiver.request = PersonNumRequest(this)::invoke
        // success is wrapped in a lambda so that each result reaches personNumTaxCodeCoroutine
        // together with this configurer.
        receiver.success = { personNumTaxCodeCoroutine(it, this) }
        receiver.onCode101 = PersonNumRequestHandler(this)::invoke
        receiver.onCode102 = PersonNumContinuation(this)::invoke
        receiver.onCode103 = PersonNumResultShower(this)::invoke
        receiver.onCode104 = PersonNumRequestCoroutine(this)::invoke

        receiver.onError = PersonNumRequestErrorCallback(this)
    }
}
