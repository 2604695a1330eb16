package app.card.flow

import com.fenmerix.network.model.ApiPayload
import app.network.download.RequestBuilder
import com.fendelix.open.card.PersonNumInfoUIF
import java.util.HashMap

class PersonNumRequestBuilder(
    val ui: PersonNumInfoUIF,
    val cache: HashMap<*, *>,
) : (RequestBuilder<ApiPayload>) -> Unit {
    /**
     * Every hook gets a new handler built from this builder and null. Request and result are set
     * by calls, the rest by property assignment.
     */
    override fun invoke(p1: RequestBuilder<ApiPayload>) {
        p1.onStart = PersonNumLogOutCallback(this, null)
        p1.request(LogOutRequest(this, null))
        p1.result(LogOutSuccessContinuation(this, null))
        p1.onSuccess = PersonLogOutSuccess(this, null)
        p1.onFailure = LogOutContinuation(this, null)
        p1.onCancel = PersonNumLogOutContinuation(this, null)
        p1.onLoading = LogOutLambda(this, null)
        p1.onErrorToast = ErrorToastContinuation(this, null)
    }
}
