/*
 * Click listener that opens the address info screen's picker with that fragment's child fragment
 * manager.
 */
package app.card.flow

import android.view.View
import com.fendelix.open.card.OpenCardAddressInfoUIF

internal class AddressDialogClickListener(
    private val uif: OpenCardAddressInfoUIF) : View.OnClickListener {
    override fun onClick(v: View?) {
        uif.showPicker(uif.childFragmentManager)
    }
}
