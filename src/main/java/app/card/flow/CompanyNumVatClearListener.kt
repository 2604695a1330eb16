/*
 * Empties the vat_number field each time the radio group's checked option changes, whichever
 * option is chosen.
 */
package app.card.flow

import android.widget.EditText
import android.widget.RadioGroup

import com.fendelix.open.card.CompanyNumInfoUIF
import com.fendelix.open.card.R

class CompanyNumVatClearListener(private val fragment: CompanyNumInfoUIF) : RadioGroup.OnCheckedChangeListener {
    /**
     * requireView throws if the fragment has no view, so this listener must only fire while that
     * view exists.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        (fragment.requireView().findViewById(R.id.vat_number) as EditText).setText("")
    }
}
