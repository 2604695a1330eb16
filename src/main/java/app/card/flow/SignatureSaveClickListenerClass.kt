package app.card.flow

import android.view.View
import app.card.flow.onCancel as cancelSave
import app.card.flow.onConfirm as saveSignature
import app.dialog.TipDialog
import com.fendelix.open.card.OpenCardSignatureFullUIA

/**
 * Confirmation of the full-screen signature: confirm saves the drawing as the signature image and
 * closes the pad with RESULT_OK (SignatureSaveClickListener.onConfirm).
 */
class SignatureSaveClickListener(val activity: OpenCardSignatureFullUIA) : TipDialog.Listener {
    override fun onConfirm(view: View) = saveSignature(view)
    override fun onCancel(view: View) = cancelSave(view)
}
