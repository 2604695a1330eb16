/*
 * Records the tapped item's index, as text, into the address-info screen's addressType, then
 * closes the dialog.
 */
package app.card.flow

import android.content.DialogInterface
import com.fendelix.open.card.OpenCardAddressInfoUIF

class AddressPickerClickListener(private val ui: OpenCardAddressInfoUIF) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        ui.addressType = "$which"
        dialog.dismiss()
    }
}
