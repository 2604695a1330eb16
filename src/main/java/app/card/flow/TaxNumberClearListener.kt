/*
 * Empties the person_tax_number text whenever the radio group's checked option changes, whatever
 * id was checked, so any tax number already entered is discarded on each switch.
 */
package app.card.flow

import android.widget.RadioGroup
import android.widget.TextView
import com.fendelix.open.card.PersonNumInfoUIF
import com.fendelix.open.card.R

class TaxNumberClearListener(private val owner: PersonNumInfoUIF) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        owner.requireView().findViewById<TextView>(R.id.person_tax_number).setText("")
    }
}
