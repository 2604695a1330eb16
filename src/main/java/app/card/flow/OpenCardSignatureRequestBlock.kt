/*
 * Builds the multipart signature upload for one record. It always sends the act and recordId
 * params, and adds the signature image only when one is required and present. Loading shows on
 * list and start and hides on finally, cancel, timeout and complete. Success advances to nextStep.
 */
package app.card.flow

import app.util.addFile
import app.util.addParam
import app.network.download.ApiRequest
import com.fendelix.open.card.OpenCardSignatureUIF

internal inline fun OpenCardSignatureUIF.configureOpenCardSignatureRequest(
    recordId: String,
    openCardApiRequest: ApiRequest<Any>
) {
    openCardApiRequest.run {
        partList.addParam("act", "postNamePic")
        partList.addParam("recordId", recordId)

        // When no signature is required, or hasSignature() is false, the request is sent without a
        // namePic part.
        if (signatureRequired) {
            if (hasSignature()) {
                partList.addFile("namePic", signatureFile!!)
            }
        }

        list = {
            this@configureOpenCardSignatureRequest.loading(true)
        }
        onStart = {
            this@configureOpenCardSignatureRequest.loading(true)
        }
        onError {
        }
        onSuccess {
            this@configureOpenCardSignatureRequest.nextStep()
        }

        onFinally = {
            this@configureOpenCardSignatureRequest.loading(false)
        }
        onCancel = {
            this@configureOpenCardSignatureRequest.loading(false)
        }
        onTimeout = {
            this@configureOpenCardSignatureRequest.loading(false)
        }
        onComplete = {
            this@configureOpenCardSignatureRequest.loading(false)
        }
    }
}
