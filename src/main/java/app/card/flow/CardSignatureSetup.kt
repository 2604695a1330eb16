package app.card.flow

import app.network.download.RequestBuilder
import com.fendelix.open.card.OpenCardSignatureUIF
import com.fendelix.open.card.bean.SignatureImgBean

/**
 * Request set that shows a record's signature already on the server (act getNamePic, recordId =
 * [text]) on the signature step [uif], so it need not be signed again.
 */
class CardSignatureSetup(val uif: OpenCardSignatureUIF, val text: String) : (RequestBuilder<SignatureImgBean>) -> Unit {
    override fun invoke(builder: RequestBuilder<SignatureImgBean>) {
        builder.onStart = SignatureEditDone(this)::invoke
        builder.request = SignatureEditCoroutine(this)::invoke
        builder.success = SignatureEditCallback(this)
        builder.onCode101 = { SignatureEditContinuation(this, it) }
        builder.onCode102 = SignatureEditHandler(this)::invoke
        builder.onCode103 = OpenCardSignatureEditCallback(this)::invoke
        builder.onCode104 = OpenCardSignatureClearCallback(this)::invoke
        builder.onError = SignatureEditErrorHandler(this)::handle
    }
}
