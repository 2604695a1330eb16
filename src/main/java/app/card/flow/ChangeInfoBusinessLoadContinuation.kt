/*
 * Fills the change-info form from a loaded business response. It clears loading, puts the
 * alternate phone into the phone field, then spreads the call-out numbers across the call-out
 * inputs.
 */
package app.card.flow

import android.widget.EditText
import com.fendelix.open.card.ChangeInfoBusinessUIF1
import com.fendelix.open.card.R
import com.fendelix.open.card.bean.BusinessB
import com.fenmerix.network.model.BaseBean

internal fun runChangeInfoBusinessLoad(parent: ChangeInfoBusinessHolder, value: BaseBean<BusinessB>) {
    // The owner is cast to ChangeInfoBusinessUIF1 to reach its view and callOutPhones, and any
    // other owner type throws ClassCastException.
    with(parent.owner as ChangeInfoBusinessUIF1) {
        loadRemoveAll()
        requireView().findViewById<EditText>(R.id.phone).setText(value.ydBody.alterPhone)

        // Comma-separated call-out numbers fill the call-out inputs in order
        val calloutPhonesString = value.ydBody.alterOutPhone
        // For example, "a,b" sets inputs 0 and 1, while an empty string still splits into one
        // empty entry, so input 0 is set to empty text.
        calloutPhonesString.split(",").forEachIndexed { index, phone ->
            callOutPhones[index].setText(phone)
        }
    }
}
