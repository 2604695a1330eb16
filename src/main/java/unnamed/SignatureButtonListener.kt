/*
 * Handles both pad buttons with one listener class, chosen by kind. Kind 0 wipes the drawing,
 * forgets the signature file and shows the hint again. Any other kind refuses an untouched pad
 * with a toast, and otherwise opens the confirm tip, whose listener saves the signature.
 */
package unnamed

import android.view.View
import android.widget.TextView
import app.card.flow.SignatureSaveClickListener
import app.util.AppUtils
import com.fendelix.open.card.OpenCardSignatureFullUIA
import com.fendelix.open.card.R
import com.fendelix.open.card.view.SignatureView

/**
 * The buttons of the full-screen signature pad: [kind] 0 resets the pad, 1 asks to confirm the
 * drawn signature and then saves it (SignatureSaveClickListener).
 */
class SignatureButtonListener(private val kind: Int, private val activity: OpenCardSignatureFullUIA) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val pad = activity.findViewById<SignatureView>(R.id.touch_view)
        if (kind == 0) {
            pad.clear()
            activity.signatureFile = null
            activity.findViewById<TextView>(R.id.touch_tip).visibility = View.VISIBLE
            return
        }
        // touched is checked before the confirm tip, so an empty pad is never offered for saving.
        if (!pad.touched) {
            AppUtils.showToast(R.string.open_card_signature_tip)
            return
        }
        activity.signaturePad.configure(content = activity.getString(R.string.open_card_signature_ok_tip))
        activity.signaturePad.listener = SignatureSaveClickListener(activity)
        activity.signaturePad.showTip(activity.supportFragmentManager)
    }
}
