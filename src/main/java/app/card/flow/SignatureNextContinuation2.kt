/*
 * Calls loadRemoveAll on the loader, then looks up the signature UIF and starts the upload in that
 * UIF's lifecycleScope.
 */
package app.card.flow

import app.network.httpUpload
import com.fendelix.open.card.OpenCardSignatureUIF
import com.fendelix.open.card.R
import app.util.AppUtils
import androidx.lifecycle.lifecycleScope

internal class SignatureNextContinuation2(private val owner: RecordingNextHolder) {
    operator fun invoke() {
        owner.loader.loadRemoveAll()
        val uif = owner.owner.findFragment(OpenCardSignatureUIF::class.java)
        val recordId = owner.recordId
        // With no UIF nothing happens, and a missing required signature only shows a tip;
        // otherwise SignatureHolder2 carries recordId into the upload.
        when {
            // UIF 丢失了
            uif == null -> return
            // 是否已有确认签名
            uif.signatureRequired && !uif.hasSignature() -> AppUtils.showToast(R.string.open_card_signature_tip)
            // 发起下一步请求
            else -> uif.lifecycleScope.httpUpload(SignatureHolder2(uif, recordId))
        }
    }
}
