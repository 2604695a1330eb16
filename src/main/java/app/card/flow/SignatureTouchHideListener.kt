/*
 * Touch listener that hides the touch_tip text when a touch starts on the signature view.
 */
package app.card.flow

import android.view.View
import android.widget.TextView
import com.fendelix.open.card.OpenCardSignatureFullUIA
import com.fendelix.open.card.R
import com.fendelix.open.card.view.SignatureView

class SignatureTouchHideListener(private val ui: OpenCardSignatureFullUIA): SignatureView.TouchListener {

    override fun onTouchStart() {
        // Checking first means later touches skip setting GONE once the tip is already hidden.
        if ((ui.findCachedView(R.id.touch_tip) as TextView).visibility != View.GONE) {
            (ui.findCachedView(R.id.touch_tip) as TextView).visibility = View.GONE
        }
    }
}
