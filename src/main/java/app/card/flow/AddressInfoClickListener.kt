/*
 * Confirming the dialog finds the person-info fragment from the address screen and submits its
 * person info; cancelling does nothing.
 */
package app.card.flow

import android.view.View
import app.dialog.TipDialog
import com.fendelix.open.card.OpenCardAddressInfoUIF
import com.fendelix.open.card.OpenCardPersonInfoUIF

class AddressInfoClickListener(val uif: OpenCardAddressInfoUIF) : TipDialog.Listener {

    override fun onConfirm(view: View) {
        // Nothing is submitted if findFragment returns null.
        this.uif.findFragment(OpenCardPersonInfoUIF::class.java)?.submitPersonInfo()
    }

    // Cancelling needs no action.
    override fun onCancel(view: View) = Unit
}
