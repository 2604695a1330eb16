package app.card.flow

import com.fenmerix.network.model.ApiPayload
import app.network.download.RequestBuilder
import com.fendelix.open.card.PersonNumInfoUIF

// Wires the callbacks of the person number request.
class PersonNumInfoConfigurer(val view: PersonNumInfoUIF, val params: HashMap<*, *>) : (RequestBuilder<ApiPayload>) -> Unit {
    /**
     * Every callback receives this configurer so it can reach view and params; request and taxCode
     * are registered by call, the others by assignment.
     */
    override fun invoke(receiver: RequestBuilder<ApiPayload>) {
        receiver.onDone = PersonNumRequestDone(this)
        receiver.request(PersonNumRequest(this))
        receiver.taxCode(PersonNumTaxCodeCoroutine(this))
        receiver.handler = PersonNumRequestHandler(this)
        receiver.continuation = PersonNumContinuation(this)
        receiver.resultShower = PersonNumResultShower(this)
        receiver.requestCoroutine = PersonNumRequestCoroutine(this)
        receiver.onError = PersonNumRequestErrorCallback(this)
    }
}
