package app.card.flow

import app.network.download.ApiRequest
import app.util.addFile
import app.util.addParam
import com.fendelix.open.card.OpenCardSignatureUIF
import com.google.gson.JsonObject

/**
 * Upload of the signature of record [recordId] (act postNamePic, file namePic while a signature is
 * required and drawn); on success the signature step goes on with the flow's next request.
 */
class SignatureHolder2(val uif: OpenCardSignatureUIF, val recordId: String) : (ApiRequest<JsonObject>) -> Unit {
    override fun invoke(request: ApiRequest<JsonObject>) {
        request.partList.addParam("act", "postNamePic")
        request.partList.addParam("recordId", recordId)
        if (uif.signatureRequired && uif.hasSignature()) {
            request.partList.addFile("namePic", uif.signatureFile!!)
        }
        request.onStart = SignatureNextLoading(this)::invoke
        request.request = SignatureSubmitRequest(request)::invoke
        request.success = {
            uif.parentUIF.loadRemoveAll()
            uif.nextStep(recordId)
        }
        request.onCode101 = SignatureNextSuccess(this)::invoke
        request.onCode102 = SignatureNextMessageContinuation(this)
        request.onCode103 = SignatureNextContinuation(this)
        request.onCode104 = SignatureNextSuccess(this)::invoke
        request.onError = SignatureErrorContinuation(this)::invoke
    }
}
